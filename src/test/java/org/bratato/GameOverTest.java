package org.bratato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.prirara.common.Macros;

public class GameOverTest extends GameHarness {
    private static int storedBest() {
        Macros.loadGameInfo();
        return Macros.maxScore;
    }

    @Test
    public void aBallOfAnotherColourEndsTheGameAndANewBestIsKept() {
        GameLayer game = startGame();
        play(game, false, () -> game.LocalScore == 1);
        GameOverLayer over = waitForGameOver();
        assertEquals("YOUR SCORE  1", over.scoreLabel.getString());
        assertTrue(SoundEngine.sharedEngine().playedEffects.contains(R.raw.gameoversound));
        assertEquals(1, activity.cb.interstitialsShown);
        assertNotNull(over.HighScoreIcon);
        assertEquals(1, storedBest());

        tap(menuItem(over, 0));
        idle(0.02);
        GameLayer second = (GameLayer) screen();
        over = waitForGameOver();
        assertEquals("YOUR SCORE  " + second.LocalScore, over.scoreLabel.getString());
        assertNull(over.HighScoreIcon);
        idle(0.15);
        assertEquals("BEST SCORE  1", over.BestscoreLabel.getString());
    }

    @Test
    public void theBestChangesOnlyWhenBeaten() {
        idle(0.02);
        Macros.maxScore = 3;
        Macros.saveGameInfo();
        assertNull(new GameOverLayer(2).HighScoreIcon);
        assertNull(new GameOverLayer(3).HighScoreIcon);
        assertEquals(3, storedBest());
        assertNotNull(new GameOverLayer(4).HighScoreIcon);
        assertEquals(4, storedBest());
    }

    private void assertShared(String score) {
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(score));
    }

    @Test
    public void theScoreIsOfferedToASharingApp() {
        new GameOverLayer(12).facebookAction(null);
        assertShared("12");
        activity.sendTwitterAttach("5");
        assertShared("5");
    }
}
