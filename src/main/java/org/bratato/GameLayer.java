/*
 * Runs the main play screen. Balls of five kinds fall from the top, a colored bar at the bottom
 * changes kind on a timer, and the player drags balls sideways to fling them off. Three schedules
 * drive it: addBottom swaps the bar, addBall spawns a falling sprite and records it in
 * BallOnScreenArray, and updateTime checks each tracked ball against the bar. A match scores and a
 * mismatch opens the game-over scene. The touch handlers share BallToMove, draggedBall and
 * _binCaptured to pick, drag and throw a ball, and removeBall is the one place a sprite leaves the
 * tracking list. addScore widens the speed range that addBall draws from.
 */
package org.bratato;

import android.view.MotionEvent;

import com.google.ads.AdView;

import java.util.ArrayList;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;
import org.cocos2d.utils.javolution.MathLib;
import org.prirara.common.Def;
import org.prirara.common.Macros;

public class GameLayer extends CCLayer {

	public static AdView adView;

	// BALL PROPERTIES-------------------------
	static final int RAND_MAX = Integer.MAX_VALUE;
	/**
	 * Five ball templates, stored so that a sprite's tag minus one is its index; updateTime uses
	 * that to map a falling sprite back to its template.
	 */
	ArrayList<Ball> BallArray;
	/**
	 * Sprites currently falling or being dragged: addBall appends, removeBall removes, and
	 * updateTime and the touch handlers scan it.
	 */
	ArrayList<CCSprite> BallOnScreenArray;
	/**
	 * Ball chosen by the latest touch-down. When nothing is hit it is reset to a fresh sprite that
	 * is never in BallOnScreenArray, so ccTouchesMoved then moves nothing.
	 */
	CCSprite BallToMove;
	int countingnum;

	String currentBottom;
	CGPoint oldTouchLocation = CGPoint.zero();

	/**
	 * Set when a mismatched ball first touches the bar, so updateTime pushes the game-over scene
	 * just once even though later ticks still see the overlap.
	 */
	Boolean atGameOver;

	// scoring
	CCLabel scoreLabel;
	int LocalScore;

	// highscore
	CCSprite HighScoreIcon;
	CCLabelAtlas best;
	Boolean Ipad;
	CCSprite selSprite;
	CGPoint po;

	// SPEED PROPERTIES------------------
	float minTime;
	/**
	 * minTime and MaxTime bound the random speed factor in addBall; a larger factor gives a
	 * shorter, faster fall.
	 */
	float MaxTime;
	float realMoveDuration;
	float velocity;
	int fontsize, savingScore;

	float poMinX, poMaxX, poMinY, poMaxY;

	// pause menu
	CCMenuItem resumeBtn, restartBtn, homeBtn;
	CCMenu PauseMenu;
	CCSprite popup;
	CCLayer pauseLayer;
	CCMenuItem PauseBtn;

	CCSprite tempo;

	// game over

	CCLabel GameOverLabel;

	Boolean atPauseMenu;

	/**
	 * Blocks PauseAction from stacking a second overlay and stops dragging while paused.
	 * createBackground sets it to false first, because unboxing a null Boolean here would throw.
	 */
	Boolean isPaused;

	CCSprite _MoveableSprite;
	/**
	 * True from a touch-down that lands on a ball until the touch ends.
	 */
	Boolean _binCaptured;

	/**
	 * Bottom bar images: BottomNumber indexes this array, and bar i accepts only the ball whose
	 * IdNumber is i + 1.
	 */
	String[] names = { Def.G_N("BB1-hd.png"), Def.G_N("BB2-hd.png"),
			Def.G_N("BB3-hd.png"), Def.G_N("BB4-hd.png"),
			Def.G_N("BB5-hd.png") };

	CCSprite bottomSprite;
	/**
	 * Last ball moved by ccTouchesMoved; ccTouchesEnded flings this sprite off screen.
	 */
	CCSprite draggedBall;
	int BottomNumber;
	ArrayList<CCSprite> movableSprites;

	public GameLayer() {

		// Runs first so that isPaused holds a value before any schedule or touch reads it.
		createBackground();

		selSprite = null;

		// Loads the score sound up front so the first playEffect in updateTime does not have to
		// load it.
		SoundEngine.sharedEngine().preloadEffect(
				CCDirector.sharedDirector().getActivity()
						.getApplicationContext(), R.raw.correctdotsound);

		createBall();
		admob();

	}

	private void admob() {

	}

	public void createBall() {

		this.BallArray = new ArrayList<Ball>(15);
		BallToMove = new CCSprite();
		this.setIsTouchEnabled(true);

		atGameOver = false;

		fontsize = (int) (25 * Macros.m_szScale_X);

		countingnum = 0;

		// Each template's tag equals its IdNumber and its list position plus one. addBall copies
		// the tag onto the spawned sprite, and that link is what updateTime relies on.
		Ball ball1 = new Ball();
		ball1.setTag(1);
		ball1.BallSprite = Def.G_N("B1-hd.png");
		ball1.IdNumber = 1;
		ball1.maxVelocity = 4;
		ball1.minVelocity = 3;
		ball1.setScale(Macros.m_szScale.height);
		BallArray.add(ball1);
		
		Ball ball2 = new Ball();
		ball2.setTag(2);
		ball2.BallSprite = Def.G_N("B2-hd.png");
		ball2.IdNumber = 2;
		ball2.maxVelocity = 4;
		ball2.minVelocity = 3;
		ball2.setScale(Macros.m_szScale.height);
		BallArray.add(ball2);
		
		Ball ball3 = new Ball();
		ball3.setTag(3);
		ball3.BallSprite = Def.G_N("B3-hd.png");
		ball3.IdNumber = 3;
		ball3.maxVelocity = 4;
		ball3.minVelocity = 2;
		ball3.setScale(Macros.m_szScale.height);
		BallArray.add(ball3);
		
		Ball ball4 = new Ball();
		ball4.setTag(4);
		ball4.BallSprite = Def.G_N("B4-hd.png");
		ball4.IdNumber = 4;
		ball4.maxVelocity = 4;
		ball4.minVelocity = 2;
		ball4.setScale(Macros.m_szScale.height);
		BallArray.add(ball4);
		
		Ball ball5 = new Ball();
		ball5.setTag(5);
		ball5.BallSprite = Def.G_N("B5-hd.png");
		ball5.IdNumber = 5;
		ball5.maxVelocity = 4;
		ball5.minVelocity = 2;
		ball5.setScale(Macros.m_szScale.height);
		BallArray.add(ball5);

		// The first bottom is built right away because ScoreShow and Pausebutton read
		// bottomSprite's height.
		addBottom(0.1F);

		// The swap interval is drawn once, as 6 plus MathLib.random(0, 13); a draw of 5, for
		// example, swaps the bar every 11 seconds for the rest of the game.
		int minH = 6;
		int maxH = 20;
		int diff = maxH - minH;
		schedule("addBottom",
				minH + MathLib.random(0, diff - 1));

		// Spawns a ball every 0.7 s, while updateTime checks for contact every 0.02 s. Both read
		// BallOnScreenArray and minTime, which are set further down in this method before any tick
		// is expected.
		schedule("addBall", 0.7f);

		schedule("updateTime", 0.02F);

		Pausebutton();

		ScoreShow();

		this.BallOnScreenArray = new ArrayList<CCSprite>(15);

		// time settings

		minTime = 1 * Macros.m_szScale_X;
		MaxTime = 4 * Macros.m_szScale_X;

	}

	// score
	private void ScoreShow() {
		// Centered horizontally and placed at half the scaled bar height, so the score sits on top
		// of the bottom bar.
		scoreLabel = newLabel("0", 60,
				ccColor3B.ccc3(255, 255, 255),
				CGPoint.ccp(
						Macros.m_szWindow.width / 2,
						(bottomSprite.getContentSize().height * Macros.m_szScale_Y) / 2),
				1);
		scoreLabel.setAnchorPoint(0.5f, 0.5f);
	}

	// available label
	public CCLabel newLabel(String str, int size, ccColor3B color,
			CGPoint pos, int zOrder) {

		// The font size grows with the X scale. The anchor is left-middle, and ScoreShow resets it
		// to the center.
		CCLabel label = CCLabel.makeLabel(str, "HERO", size
				* Macros.m_szScale_X);
		addChild(label, zOrder);
		label.setColor(color);
		label.setAnchorPoint(0.0f, 0.5f);
		label.setPosition(pos);

		return label;
	}

	public void Pausebutton() {

		System.out
				.println("----------------------addbottom----------------------");

		// The callback is named by its string, so the public method PauseAction must keep that
		// exact name for the button to work.
		PauseBtn = CCMenuItemImage.item(
				Def.G_N("pausebtn-hd.png"),
				Def.G_N("pausebtn-hd.png"),
				this, "PauseAction");
		Macros.CORRECT_SCALE(PauseBtn);

		CCMenu pauseButtonMenu = CCMenu.menu(PauseBtn);
		// Placed at 5% of the width and at the same height as the score label.
		pauseButtonMenu.setPosition(CGPoint.ccp(
				Macros.m_szWindow.width * 0.05f,
				(bottomSprite.getContentSize().height * Macros.m_szScale_Y) / 2));

		this.addChild(pauseButtonMenu, 3);
	}

	// --------------------------------------------------------------------------------
	// UPDATE TIME TO DETECT GAME OVER
	// --------------------------------------------------------------------------------

	public void updateTime(float dt) {

		// Matches are collected first and removed after the scan, because removeBall shrinks
		// BallOnScreenArray and would make this index loop skip elements.
		ArrayList<CCSprite> scoredBalls = new ArrayList<CCSprite>(15);

		for (int i = 0; i < BallOnScreenArray.size(); i++) {
			CCSprite testBall = BallOnScreenArray.get(i);
			if (CGRect
					.intersects(bottomSprite
							.getBoundingBox(), testBall
							.getBoundingBox())) {
				Ball bc = BallArray
						.get(testBall.getTag() - 1);
				// Bar index 0 accepts ball id 1; a ball with id 3 scores only while names[2] is
				// the bar, when BottomNumber is 2.
				if (bc.IdNumber == BottomNumber + 1) {
					scoredBalls.add(testBall);
				} else if (!atGameOver) {
					atGameOver = true;
					GameOverScreen();
				}
			}
		}
		for (int j = 0; j < scoredBalls.size(); j++) {
			CCSprite testBall = scoredBalls.get(j);

			// Each scored ball plays the sound once, then raises the score and leaves the screen.
			SoundEngine.sharedEngine().playEffect(CCDirector
					.sharedDirector().getActivity(), R.raw.correctdotsound);

			addScore();
			removeBall(testBall);
		}

	}

	/**
	 * GAME OVER WITH HIGHSCORE
	 */
	private void GameOverScreen() {

		// pushScene keeps this scene on the director's stack beneath the game-over scene.
		GameOverLayer layer1 = new GameOverLayer(LocalScore);

		CCScene gameOverScene = CCScene.node();
		gameOverScene.addChild(layer1);
		CCDirector.sharedDirector().pushScene(gameOverScene);

	}

	/**
	 * RESUME TOUCH LAYER
	 */

	public void ResumeAction(Object sender) {

		System.out.println("============ResumeAction btn==============");

		atPauseMenu = false;

		// Undoes the director pause set by PauseAction. Removing pauseLayer also removes the menu,
		// which was added as its child.
		CCDirector.sharedDirector().resume();

		this.removeChild(resumeBtn, true);
		this.removeChild(restartBtn, true);
		this.removeChild(homeBtn, true);

		this.removeChild(PauseMenu, true);
		this.removeChild(pauseLayer, true);

		isPaused = false;

		// Shows the pause button again and restores full effect volume.
		PauseBtn.setVisible(true);

		SoundEngine.sharedEngine().setEffectsVolume(1.0F);

	}

	// restart btn

	/**
	 * RESTART APP
	 */
	public void RestartAction(Object sender) {

		atPauseMenu = false;

		atGameOver = false;

		// A fresh GameLayer replaces this one. The director must be resumed here because
		// PauseAction left it paused.
		Macros.REPLACE_LAYER(this,
				new GameLayer());

		CCDirector.sharedDirector().resume();

		SoundEngine.sharedEngine().setEffectsVolume(1.0F);

	}


	/**
	 * HOME ACTION
	 */
	public void HomeAction(Object sender) {

		atPauseMenu = false;

		// Goes to the menu screen and resumes the director, which PauseAction left paused.
		Macros.REPLACE_LAYER(this,
				new MenuLayer());

		CCDirector.sharedDirector().resume();

	}

	/**
	 * PAUSE ACTION
	 */

	public void PauseAction(Object sender) {

		System.out
				.println("----------------------pauseaction----------------------");

		if (isPaused == false) {

			atPauseMenu = true;

			CCDirector.sharedDirector().pause();

			// Full-screen overlay with tag 11. It is stretched by the axis scales only when the X
			// scale is at least 1.
			pauseLayer = CCColorLayer.node(ccColor4B.ccc4(0, 191,
					243, 255));
			pauseLayer.setPosition(0, 0);

			if (!(Macros.m_szScale_X < 1)) {
				pauseLayer.setScaleX(Macros.m_szScale_X);
				pauseLayer.setScaleY(Macros.m_szScale_Y);
			}
			addChild(pauseLayer, 3);
			pauseLayer.setTag(11);

			resumeBtn = CCMenuItemImage.item(
					Def.G_N("resume-hd.png"),
					Def.G_N("resume-hd.png"),
					this, "ResumeAction");
			restartBtn = CCMenuItemImage.item(
					Def.G_N("restart-hd.png"),
					Def.G_N("restart-hd.png"),
					this, "RestartAction");
			homeBtn = CCMenuItemImage.item(
					Def.G_N("quite-hd.png"),
					Def.G_N("quite-hd.png"),
					this, "HomeAction");

			// A window exactly 1920 high uses the fixed factor 1.6875; every other size goes
			// through CORRECT_SCALECUSTOM.
			if (Macros.m_szWindow.height == 1920) {

				Macros.CORRECT_SCALE(resumeBtn, 1.6875f);
				Macros.CORRECT_SCALE(restartBtn, 1.6875f);
				Macros.CORRECT_SCALE(homeBtn, 1.6875f);

			} else {

				Macros.CORRECT_SCALECUSTOM(resumeBtn);
				Macros.CORRECT_SCALECUSTOM(restartBtn);
				Macros.CORRECT_SCALECUSTOM(homeBtn);

			}

			CCMenu PauseMenu = CCMenu.menu(resumeBtn, restartBtn,
					homeBtn);
			PauseMenu.setPosition(CGPoint.ccp(Macros.m_szWindow.width / 2,
					Macros.m_szWindow.height / 2));
			PauseMenu.alignItemsVertically(40 * Macros.m_szScale_Y);
			// The menu is centered and attached to pauseLayer with z 3 and tag 15, so
			// ResumeAction's removal of pauseLayer takes the menu with it.
			pauseLayer.addChild(PauseMenu, 3, 15);

			// The pause button is hidden while the overlay is up; ResumeAction shows it again.
			PauseBtn.setVisible(false);

			isPaused = true;

		}
	}

	// ---------------------------------------------------------------------------
	// ADD SCORE
	// ---------------------------------------------------------------------------

	private void addScore() {

		LocalScore++;
		// Each scored ball adds one point, and some milestones raise the speed range.
		scoreLabel.setString(String.format("%d", LocalScore));

		// Trace with an X scale of 1: scores 10 to 50 raise both bounds, giving 3.5 to 6.5; scores
		// 60 to 100 raise only MaxTime, giving 3.5 to 9.0; scores 130, 150 and 180 end at 5.0 to
		// 10.5.
		switch (LocalScore) {

		case 10:

			minTime += 0.5f;
			MaxTime += 0.5f;
			break;
		case 20:

			minTime += 0.5f;
			MaxTime += 0.5f;
			break;
		case 30:

			minTime += 0.5f;
			MaxTime += 0.5f;
			break;
		case 40:

			minTime += 0.5f;
			MaxTime += 0.5f;
			break;
		case 50:

			minTime += 0.5f;
			MaxTime += 0.5f;
			break;
		case 60:

			minTime += 0.0f;
			MaxTime += 0.5f;
			break;
		case 70:

			minTime += 0.0f;
			MaxTime += 0.5f;
			break;
		case 80:

			minTime += 0.0f;
			MaxTime += 0.5f;
			break;
		case 90:

			minTime += 0.0f;
			MaxTime += 0.5f;
			break;
		case 100:

			minTime += 0.0f;
			MaxTime += 0.5f;
			break;
		case 130:

			minTime += 0.5f;
			MaxTime += 0.5f;
			break;
		case 150:

			minTime += 0.5f;
			MaxTime += 0.5f;
			break;
		case 180:

			minTime += 0.5f;
			MaxTime += 0.5f;
			break;
		default:
			break;
		}

	}

	public void addBottom(float dt) {

		// Removes the previous bar by tag 10909 before adding a new one; on the first call nothing
		// carries that tag.
		this.removeChildByTag(10909, true);

		BottomNumber = MathLib.random(0, 4);
		this.currentBottom = this.names[BottomNumber];
		bottomSprite = CCSprite.sprite(currentBottom);
		bottomSprite.setPosition(
				Macros.m_szWindow.width / 2f,
				0);
		// Anchored at bottom-center with y = 0, so the bar rests on the screen's bottom edge. It
		// is tagged after being added so the next call can find it.
		bottomSprite.setAnchorPoint(0.5f, 0f);
		bottomSprite.setScaleX(Macros.m_szScale_X);
		bottomSprite.setScaleY(Macros.m_szScale_Y);
		this.addChild(bottomSprite);
		bottomSprite.setTag(10909);

	}

	/**
	 * ADD BALL TO VIEW
	 */
	public void addBall(float dt) {
		
		if (isPaused) {
			CCDirector.sharedDirector().pause();
		}
		
		int selectedBall = MathLib.random(0,4);
		Ball ball = BallArray.get(selectedBall);

		final CCSprite _BallSprite = CCSprite.sprite(ball.BallSprite);
		// The sprite takes the template's tag, which links it back to its template in updateTime.
		_BallSprite.setTag(ball.getTag());
		_BallSprite.setScale(Macros.m_szScale_X);

		// Half the sprite's content height is used as the side margin. With a width of 720 and a
		// content height of 100, minX is 50, maxX is 670, and actualX falls in the range 50 to
		// 669.
		int minX = (int) (_BallSprite.getContentSize().height / 2);
		int maxX = (int) (Macros.m_szWindow.width - (_BallSprite.getContentSize().height / 2));
		int rangeX = maxX - minX;

		// Randomly choose a horizontal spawn position
		int actualX = MathLib.random(0, rangeX - 1) + minX;

		// Random speed factor for the fall, between the bounds that addScore raises
		float initialDuration = (float) MathLib.random(minTime, MaxTime);
		System.out.println(initialDuration);

		float ballborder = Macros.m_szWindow.height;
		// Fall time is window height divided by 50 times the factor. A height of 1280 with factor
		// 2 gives 12.8 s; factor 4 gives 6.4 s.
		float calculateMoveTime = ballborder / (50 * initialDuration);
		System.out.println("" + calculateMoveTime);
		// The ball starts half a sprite above the top edge and its move ends half a sprite below
		// the bottom, so it enters and leaves the screen fully.
		_BallSprite.setPosition(CGPoint.ccp(
				actualX,
				Macros.m_szWindow.height
						+ (_BallSprite.getContentSize().height / 2)));

		this.addChild(_BallSprite);

		// Create the sprite action

		CCMoveTo move1 = CCMoveTo.action(calculateMoveTime, CGPoint.ccp(
				actualX,
				-(_BallSprite.getContentSize().height / 2)));

		CCSequence finalAction = CCSequence.actions(move1);
		_BallSprite.runAction(finalAction);

		// Tracked here so updateTime can test it against the bar and the touch handlers can pick
		// it.
		BallOnScreenArray.add(_BallSprite);

	}

	public void removeBall(Object sender) {

		System.out.println("-----remove Ball");

		// The sender is the ball sprite, whether it comes from updateTime or from the CCCallFuncN
		// that ends a fling. Cleanup stops its actions before it leaves the tracking list.
		CCSprite sprite = (CCSprite) sender;
		sprite.removeFromParentAndCleanup(true);
		BallOnScreenArray.remove(sprite);

	}

	/**
	 * CREATE THE BACKGROUND
	 */
	public void createBackground() {
		CCColorLayer l = CCColorLayer.node(ccColor4B.ccc4(
				255, 255, 255, 255));
		l.setPosition(0, 0);

		// A white backdrop scaled by 4 when the height scale is below 1, and stretched by the axis
		// scales otherwise.
		if (Macros.m_szScale.height < 1.0) {

			l.setScale(4);

		} else {

			l.setScaleX(Macros.m_szScale_X);
			l.setScaleY(Macros.m_szScale_Y);

		}
		this.addChild(l);

		isPaused = false;

	}

	// -----------------------------------------------------------------------------------------------------
	// MOVE PROPERTY ------
	// -----------------------------------------------------------------------------------------------------

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		CGPoint location = CGPoint.ccp(event.getX(), event
				.getY());
		// Converts the touch from view coordinates to the layer's coordinate space.
		location = CCDirector.sharedDirector().convertToUI(location);
		BallToMove = new CCSprite();
		// When balls overlap, the last match wins, which is the most recently spawned ball because
		// addBall appends.
		for (int i = 0; i < BallOnScreenArray.size(); i++) {
			_MoveableSprite = BallOnScreenArray.get(i);
			if (CGRect.containsPoint(_MoveableSprite
					.getBoundingBox(), location)) {
				_binCaptured = true;
				BallToMove = _MoveableSprite;
			}
		}
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		if (!isPaused) {
			CGPoint location = CGPoint.ccp(event.getX(),
					event.getY());
			location = CCDirector.sharedDirector().convertToUI(
					location);
			for (int i = 0; i < BallOnScreenArray.size(); i++) {

				// Only moves the ball if it is still tracked, so a ball scored or removed after
				// touch-down is left alone.
				if (BallToMove == BallOnScreenArray.get(i)) {
					if (_binCaptured) {
						draggedBall = BallToMove;
						// Stopping the fall action keeps it from overriding the position set by
						// the finger.
						draggedBall.stopAllActions();
						draggedBall.setPosition(location);
					}
				}

			}
			return true;

		}
		return true;

	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {

		_binCaptured = false;

		if (draggedBall != null) {

			// Both fling targets keep the ball's current y and lie past the screen edges, 600
			// beyond the right or at -500, and each takes 0.2 s.
			CCMoveTo move2 = CCMoveTo.action(0.2f, CGPoint.ccp(
					Macros.m_szWindow.width + 600,
					draggedBall.getPosition().y));
			CCMoveTo move3 = CCMoveTo.action(0.2f, CGPoint
					.ccp(-500, draggedBall.getPosition().y));
			draggedBall.stopAllActions();

			// A ball at or right of center flies right and any other flies left; either way
			// removeBall then receives the sprite from CCCallFuncN.
			if ((Macros.m_szWindow.width) / 2 <= draggedBall.getPosition().x) {
				CCSequence finalAction = CCSequence
						.actions(move2, CCCallFuncN.action(this, "removeBall"));
				draggedBall.runAction(finalAction);

			} else if ((Macros.m_szWindow.width) / 2 >= draggedBall
					.getPosition().x) {

				CCSequence finalAction = CCSequence
						.actions(move3, CCCallFuncN.action(this, "removeBall"));
				draggedBall.runAction(finalAction);
			}

		}

		return true;
	}
}
