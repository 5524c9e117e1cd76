/*
 * A sprite that, once moveAction is called, glides by an offset and back again in an endless loop.
 */
package org.prirara.userDef;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class CloudSprite extends CCSprite {

	public CloudSprite(String filepath) {
		super(filepath);
	}
	
	public void moveAction(CGPoint pt, float dt) {
		moveAction(pt.x, pt.y, dt);
	}
	
	// Moves back and forth by the given offset forever.
	public void moveAction(float x, float y, float dt) {
		CCFiniteTimeAction move1 = CCMoveBy.action(dt, CGPoint.make(x, y));
		// The reversed move undoes the offset, so each cycle ends where it began; offset (10, 0)
		// with dt 2 goes right 10 over 2 seconds, then left 10.
		runAction(CCRepeatForever.action(CCSequence.actions(move1, move1.reverse())));
	}
}
