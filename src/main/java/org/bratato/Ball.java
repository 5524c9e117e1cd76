/*
 * Holds the data for one ball type on a cocos2d node: an image name, an id number and a pair of
 * velocity bounds.
 */
package org.bratato;

import org.cocos2d.nodes.CCNode;

public class Ball  extends CCNode{
	
	float minVelocity;
	float maxVelocity;
	int IdNumber;
	String BallSprite;
	
}
