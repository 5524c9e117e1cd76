/*
 * Shows the end-of-game screen for a given score: a colored background, score and best-score
 * labels, a restart button, and a bouncing badge when the score beats the saved record. The
 * constructor builds the background, asks the Magic activity to show an interstitial, stores the
 * score, then calls createItem for the rest. createItem saves any new record through Macros before
 * starting a 0.1 s schedule that counts the best-score label up to the saved value. The share
 * actions pass the score to the activity as text.
 */
package org.bratato;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;
import org.prirara.common.Def;
import org.prirara.common.Macros;

public class GameOverLayer extends CCLayer {

	/**
	 * Final score, passed as text by the share actions.
	 */
	int MyScore;

	CCSprite HighScoreIcon;

	CGSize winSize;

	CCLabel scoreLabel;

	/**
	 * Value currently shown by the counting best-score label.
	 */
	int countingnum;
	
	CCLabel BestscoreLabel;
	
	int fontsize;

	int numbertoshare;

	public GameOverLayer(int score) {

		// Same backdrop scaling rule as GameLayer's background, in the pause-overlay color.
		CCColorLayer l = CCColorLayer.node(ccColor4B.ccc4(
				0, 191, 243, 255));
		l.setPosition(0, 0);
		if (Macros.m_szScale.height < 1.0) {

			l.setScale(4);

		} else {

			l.setScaleX(Macros.m_szScale_X);
			l.setScaleY(Macros.m_szScale_Y);
		}
		addChild(l);

		SoundEngine.sharedEngine().preloadEffect(
				CCDirector.sharedDirector().getActivity()
						.getApplicationContext(), R.raw.gameoversound);

		
		// interstitial
		Magic activity = (Magic) CCDirector.sharedDirector()
		.getActivity();

		// Relies on the director's activity being a Magic; any other activity type makes the cast
		// throw.
		activity.cb.showInterstitial();
		

		MyScore = score;

		createItem(score);
	}

	public void createItem(int locascore) {

		fontsize = (int) (25 * Macros.m_szScale_Y);

		ScoreShow();

		BestScoreShow();

		// play btn

		CCMenuItemImage restart = CCMenuItemImage.item(
				Def.G_N("restartGM-hd.png"),
				Def.G_N("restartGM-hd.png"),
				this, "RestartButtonTapped");
		Macros.CORRECT_SCALECUSTOM(restart);

		CCMenu GameOverMenu = CCMenu.menu(restart);
		GameOverMenu.setPosition(CGPoint.ccp(
				Macros.m_szWindow.width / 2,
				Macros.m_szWindow.height * 0.3f));
		addChild(GameOverMenu, 10);

		SoundEngine.sharedEngine().playEffect(
				CCDirector.sharedDirector().getActivity(),
				R.raw.gameoversound);

		// A score equal to the saved record does not count as new. The record is saved before
		// counting starts, so the count below runs up to the new value.
		if (locascore > GetHighScore()) {

			HighScoreAnimation();

			Macros.maxScore = locascore;
			Macros.saveGameInfo();

		}

		scoreLabel.setString("YOUR SCORE  " + locascore);

		// Skipped when the saved best is 0, because the counter starts at 1 and would never equal
		// 0; the label then keeps its initial text.
		if (GetHighScore() != 0) {

			this.schedule("setHighScore", 0.1F);

		}
		numbertoshare = locascore;

		countingnum = 0;

	}

	/**
	 * set high score
	 * 
	 * @param time
	 */
	public void setHighScore(float time) {

		// With a saved best of 3, the ticks show 1, 2 and 3 and then unschedule, about 0.3 s in
		// all.
		countingnum++;
		
		BestscoreLabel.setString(String.format("BEST SCORE  %d",
				countingnum));

		if (countingnum == GetHighScore()) {
			this.stopHighScoreCount();
		}

	}
	/**
	 * stop schedule for high score
	 */
	private void stopHighScoreCount() {
		this.unschedule("setHighScore");
	}

	/**
	 * touch to play again
	 */

	public void RestartButtonTapped(Object sender) {

		// Starts a new game on a fresh GameLayer.
		Macros.REPLACE_LAYER(this,
				new GameLayer());

	}

	private void TwitterWithInitialText(int numbertoshare2) {

	}

	/**
	 * share the score to facebook
	 */

	public void facebookAction(Object sender) {

		Magic activity = (Magic) CCDirector.sharedDirector()
				.getActivity();
		activity.sendFacebookAttach(Integer.toString(MyScore));

	}

	/**
	 * share the score to twitter
	 */

	private void twitterAction() {

		Magic activity = (Magic) CCDirector.sharedDirector()
				.getActivity();

		activity.sendTwitterAttach(Integer.toString(MyScore));
	}

	// -------------- SCORE LABEL -----------------

	private void BestScoreShow() {
		BestscoreLabel = newLabel("BEST SCORE 0", 50,
				ccColor3B.ccc3(255, 255, 255),
				CGPoint.ccp(
						Macros.m_szWindow.width / 2,
						Macros.m_szWindow.height * 0.48f),
				1);
		BestscoreLabel.setAnchorPoint(0.5f, 0.5f);
	}

	// available label
	public CCLabel newLabel(String str, int size, ccColor3B color,
			CGPoint pos, int zOrder) {

		CCLabel label = CCLabel.makeLabel(
				str,
				"HERO",
				size
						* Macros.m_szScale_X);
		addChild(label, zOrder);
		label.setColor(color);
		label.setAnchorPoint(0.0f, 0.5f);
		label.setPosition(pos);

		return label;

	}

	private void ScoreShow() {
		scoreLabel = newLabel("0", 50,
				ccColor3B.ccc3(255, 255, 255),
				CGPoint.ccp(
						Macros.m_szWindow.width / 2,
						Macros.m_szWindow.height * 0.57f),
				1);
		scoreLabel.setAnchorPoint(0.5f, 0.5f);
	}

	// ==========================================================================================

	private void HighScoreAnimation() {

		// highscore updated

		HighScoreIcon = CCSprite.sprite(Def.G_N("Best-hd.png"));
		// The badge starts at 0.2 times the X scale, then scales to 1.5, 0.8, 1.1 and 1.0 times it
		// at 0.3 s each, a 1.2 s bounce that settles at full size.
		HighScoreIcon.setScale(0.2f * Macros.m_szScale_X);
		HighScoreIcon.setPosition(CGPoint.ccp(
				Macros.m_szWindow.width / 2,
				Macros.m_szWindow.height * 0.75f));
		// Added at z 100 with tag 201, so it draws above the labels and the menu.
		addChild(HighScoreIcon, 100, 201);

		// Create the sprite action

		CCScaleTo scaleup1 = CCScaleTo.action(0.3f,
				1.5f * Macros.m_szScale_X);
		CCScaleTo scaleup2 = CCScaleTo.action(0.3f,
				0.8f * Macros.m_szScale_X);
		CCScaleTo scaleup3 = CCScaleTo.action(0.3f,
				1.1f * Macros.m_szScale_X);
		CCScaleTo scaleup4 = CCScaleTo.action(0.3f,
				1.0f * Macros.m_szScale_X);

		CCSequence finalAction = CCSequence.actions(scaleup1,
				scaleup2, scaleup3, scaleup4);

		HighScoreIcon.runAction(finalAction);

	}

	private int GetHighScore() {

		// Reloads saved game info on every call, so each setHighScore tick reads the stored value
		// again.
		Macros.loadGameInfo();
		return Macros.maxScore;

	}

	// charboost

	public void showcharboost() {

	}

}
