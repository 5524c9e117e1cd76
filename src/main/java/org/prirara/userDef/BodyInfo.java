package org.prirara.userDef;

import org.cocos2d.nodes.CCSprite;

/**
 * <p>Description: info of a shape. Mutable type. </p>
 */
public class BodyInfo {
	public boolean removable;
	public int kind;
	public CCSprite sprite;
	
	/**
	 * Defaults: removable, kind 0, no sprite attached yet.
	 */
	public BodyInfo () {
		removable = true;
		kind = 0;
		sprite = null;
	}
}
