/*
 * Checks what GameOverLayer does. An off-colour ball ends a game with the game-over sound and an
 * interstitial request. A score above the saved best shows the high-score icon and is stored,
 * while a tie is not. The share actions send the score through a chooser.
 */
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
    /**
     * loadGameInfo re-reads MAX_SCORE from preferences, so this returns the saved value rather
     * than the in-memory one.
     */
    private static int storedBest() {
        Macros.loadGameInfo();
        return Macros.maxScore;
    }

    @Test
    public void aBallOfAnotherColourEndsTheGameAndANewBestIsKept() {
        GameLayer game = startGame();
        // Once one point is scored, play returns and balls fall unflicked until an off-colour one
        // ends the game.
        play(game, false, () -> game.LocalScore > 0);
        GameOverLayer over = waitForGameOver();
        int best = game.LocalScore;
        assertEquals("YOUR SCORE  " + best, over.scoreLabel.getString());
        assertTrue(SoundEngine.sharedEngine().playedEffects.contains(R.raw.gameoversound));
        assertTrue(activity.cb.interstitialsShown > 0);
        assertNotNull(over.HighScoreIcon);
        // The saved best defaults to 0, so any first score above 0 is stored.
        assertEquals(best, storedBest());

        tap(menuItem(over, 0));
        idle(0.02);
        GameLayer second = (GameLayer) screen();
        over = waitForGameOver();
        assertEquals(second.LocalScore > best, over.HighScoreIcon != null);
        best = Math.max(best, second.LocalScore);
        // Waits 0.1 s per point plus 0.05 s; for example, a best of 4 waits 0.45 s before the
        // label is read.
        idle(0.1 * best + 0.05);
        assertEquals("BEST SCORE  " + best, over.BestscoreLabel.getString());
    }

    @Test
    public void theBestChangesOnlyWhenBeaten() {
        idle(0.02);
        Macros.maxScore = 3;
        Macros.saveGameInfo();
        // With 3 saved, scores of 2 and 3 leave the icon null and the stored value unchanged,
        // while 4 sets the icon and saves 4.
        assertNull(new GameOverLayer(2).HighScoreIcon);
        assertNull(new GameOverLayer(3).HighScoreIcon);
        assertEquals(3, storedBest());
        assertNotNull(new GameOverLayer(4).HighScoreIcon);
        assertEquals(4, storedBest());
    }

    private void assertShared(String score) {
        // The chooser wraps the send intent in EXTRA_INTENT.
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
