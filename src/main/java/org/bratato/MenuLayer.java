/*
 * Builds the title menu: a white full-screen color layer, a popup background, a header, a bottom
 * strip and a two-button menu, with randomly chosen ball images falling from top to bottom over
 * the white layer. The constructor ends by calling createBalls, which fills a list of Ball
 * templates and schedules addBalls every second. Each addBalls call picks a template, spawns a
 * sprite with a move action, and records it. When the move ends, removeBall deletes that sprite
 * from the layer and from the list. The menu items reach play and rate through their method names.
 */
package org.bratato;

import java.util.ArrayList;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor4B;
import org.cocos2d.utils.javolution.MathLib;
import org.prirara.common.Def;
import org.prirara.common.Macros;

public class MenuLayer extends CCLayer {
	/**
	 * Number of templates in m_pBallArray; createBalls sets it, and addBalls uses it as the upper
	 * bound for its random pick.
	 */
	int m_nBallCnt;
	ArrayList<Ball> m_pBallArray;
	/**
	 * Sprites that are falling now: addBalls adds each one, and removeBall takes it out once its
	 * move finishes.
	 */
	ArrayList<CCSprite> m_pBallOnScreen;
	
	public MenuLayer()
	{

		CCColorLayer layer = CCColorLayer.node(ccColor4B.ccc4(0xFF, 0xFF, 0xFF, 0xFF));
		layer.setPosition(0, 0);
		addChild(layer);
		
		CCSprite bg = CCSprite.sprite(Def.G_N("popupBg-hd.png"));
		bg.setPosition(Macros.m_szWindow.width/2,Macros.m_szWindow.height/2);
		bg.setScaleX(Macros.m_szScale_X);
		// Both axes use the X scale, so the image keeps its aspect ratio.
		bg.setScaleY(Macros.m_szScale_X);
		this.addChild(bg, 1);
		
		CCSprite bgLogo = CCSprite.sprite(Def.G_N("header-hd.png"));
		bgLogo.setPosition(Macros.m_szWindow.width/2,Macros.m_szWindow.height/3*2);
		bgLogo.setScaleX(Macros.m_szScale_X);
		bgLogo.setScaleY(Macros.m_szScale_X);
		this.addChild(bgLogo, 2);
		
		CCSprite bottom = CCSprite.sprite(Def.G_N("BB1-hd.png"));
		bottom.setScaleX(Macros.m_szScale_X);
		bottom.setScaleY(Macros.m_szScale_X);
		bottom.setPosition(Macros.m_szWindow.width/2,0);
		// A bottom-center anchor with y at 0 pins the strip to the bottom edge at any scale.
		bottom.setAnchorPoint(0.5f, 0.0f);
		this.addChild(bottom, 2);
		
		
        // The last argument names the method that runs on tap, so renaming play or rate stops the
        // button from working.
        CCMenuItem btn1 = CCMenuItemImage.item(Def.G_N("play-hd.png"), Def.G_N("play-hd.png"), this,  "play"); 
		CCMenuItem btn2 = CCMenuItemImage.item(Def.G_N("rate-hd.png"), Def.G_N("rate-hd.png"), this,  "rate");
		
		// When the height scale is below 1, both buttons get the custom 0.9 scale instead of the
		// plain correction.
		if(Macros.m_szScale.height<1.0f){
			Macros.CORRECT_SCALECUSTOM(btn1,0.9f);
			Macros.CORRECT_SCALECUSTOM(btn2,0.9f);
		}else{
			Macros.CORRECT_SCALE(btn1);
			Macros.CORRECT_SCALE(btn2);
		}
		Macros.CORRECT_SCALECUSTOM(btn1);
    	Macros.CORRECT_SCALECUSTOM(btn2);
		
		CCMenu menu = CCMenu.menu(btn1, btn2); 
		menu.alignItemsHorizontally(40.0f*Macros.m_szScale_X);

		// The menu sits at 185/480 of the logical height, for example y 185 on a layout 480 high.
		Macros.POSITION_NODE_MENU(menu, Macros.m_szLogical.width/2, Macros.m_szLogical.height*185.0f/480.0f);

		addChild(menu,3);

		
		createBalls();
	}
	public void createBalls()
	{
		// These Ball objects serve only as templates: addBalls reads each one's BallSprite and tag
		// and builds a new sprite, and none of them is added to the layer here.
		m_pBallArray = new ArrayList<Ball>(5);
		m_pBallOnScreen = new ArrayList<CCSprite>(10);
			Ball ball;
			
			ball = new Ball();
			ball.setTag(1);
			ball.BallSprite = Def.G_N("B1-hd.png");
			ball.IdNumber = 1;
			ball.maxVelocity = 4.0f;
			ball.minVelocity = 0.5f;
			ball.setScaleX(Macros.m_szScale_Y);
			ball.setScaleY(Macros.m_szScale_Y);
			m_pBallArray.add(ball);
			
			ball = new Ball();
			ball.setTag(2);
			ball.BallSprite = Def.G_N("B2-hd.png");
			ball.IdNumber = 2;
			ball.maxVelocity = 4.0f;
			ball.minVelocity = 0.5f;
			m_pBallArray.get(0).setScaleX(2.0f);
			m_pBallArray.get(0).setScaleY(2.0f);
			m_pBallArray.add(ball);
			
			ball = new Ball();
			ball.setTag(3);
			ball.BallSprite = Def.G_N("B3-hd.png");
			ball.IdNumber = 3;
			ball.maxVelocity = 4.0f;
			ball.minVelocity = 1.f;
			m_pBallArray.add(ball);
			
			ball = new Ball();
			ball.setTag(4);
			ball.BallSprite = Def.G_N("B4-hd.png");
			ball.IdNumber = 4;
			ball.maxVelocity = 4.0f;
			ball.minVelocity = 1.0f;
			m_pBallArray.add(ball);
			
			ball = new Ball();
			ball.setTag(5);
			ball.BallSprite = Def.G_N("B5-hd.png");
			ball.IdNumber = 5;
			ball.maxVelocity = 4.0f;
			ball.minVelocity = 0.5f;
			m_pBallArray.add(ball);

		m_nBallCnt = m_pBallArray.size();
		// The selector string must match addBalls, which then runs once every second.
		this.schedule("addBalls", 1.f);
		
	}
 	public void addBalls(float dt)
	{
 		
 		System.out.println("--addballs--");
		int selNum;
		// MathLib.random includes the upper bound
		selNum = MathLib.random(0, m_nBallCnt - 1);
		
		Ball ball = m_pBallArray.get(selNum);

		CCSprite ballSprite = CCSprite.sprite(ball.BallSprite);
		
		ballSprite.setTag(ball.getTag());
		ballSprite.setScale(Macros.m_szScale_X);
		
		// The horizontal margin is half the sprite's content height: a window 480 wide and a
		// height of 64 give a start of 32, an end of 448 and an offset of 416, so x falls in
		// 32..448.
		int xRangeStart = (int) (ballSprite.getContentSize().height/2);
		int xRangeEnd	= (int) (Macros.m_szWindow.width - ballSprite.getContentSize().height/2);
		int xOffset = xRangeEnd - xRangeStart;
		int xPosition = MathLib.random(0, xOffset) + xRangeStart;
		
		int durationStart = 4;
		int durationEnd = 6;
		int durationOffset = durationEnd - durationStart;
		// The duration is a whole 4, 5 or 6 seconds.
		int duration =  MathLib.random(0, durationOffset) + durationStart;
		
		
		// The sprite starts half its height above the top edge, so it slides in from off screen.
		ballSprite.setPosition(CGPoint.ccp(xPosition,(Macros.m_szWindow.height+ballSprite.getContentSize().height/2)));
		// At z 0 the balls stay behind the popup background (1), the header and strip (2) and the
		// menu (3).
		this.addChild(ballSprite,0);
		
		
		
		CCMoveTo move = CCMoveTo.action(duration,CGPoint.ccp(xPosition,-ballSprite.getContentSize().height/2));
		// Once the sprite is fully below the bottom edge, removeBall receives it as sender.
		CCSequence finalAction = CCSequence.actions(move, CCCallFuncN.action(this, "removeBall"));
		
		ballSprite.runAction(finalAction);
		
		m_pBallOnScreen.add(ballSprite);
		
		

		
		
	}
	
	
	
	public void removeBall(Object sender)
	{
		System.out.println("-----remove Ball");
		((CCSprite) sender).removeFromParentAndCleanup(true);
		// Keeps the on-screen list in step with the layer's children.
		m_pBallOnScreen.remove(sender);
	}
	
	
	
	
	public void play(Object sender){
		System.out.println("============play btn==============");
		Macros.REPLACE_LAYER(this,  new GameLayer() );
	}
	
	public void rate(Object sender){
		// The director's activity must be a Magic, or the cast throws ClassCastException.
		Magic d = (Magic) CCDirector.sharedDirector().getActivity();
    	d.showRate();
	}
	
	public void gk(Object sender){
		
	}

}
