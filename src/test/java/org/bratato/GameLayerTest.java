/*
 * Drives GameLayer through the harness. Balls appear every 0.7 s above the window and fall. The
 * bottom bar swaps at a steady interval. A ball of the bar's colour scores with a sound. A dragged
 * ball follows the finger and then flies off the nearer side. The pause menu freezes play and can
 * resume, restart or return to the menu.
 */
package org.bratato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.prirara.common.Macros;
import org.robolectric.annotation.Config;

public class GameLayerTest extends GameHarness {
    /**
     * Counts the children tagged 10909, which this test treats as bars; the check below asserts
     * there is exactly one on every frame.
     */
    private static int bars(GameLayer game) {
        int bars = 0;
        for (CCNode child : game.getChildren()) {
            bars += child.getTag() == 10909 ? 1 : 0;
        }
        return bars;
    }

    @Test
    public void ballsFallEverySevenTenthsAndTheBarChangesAtAFixedInterval() {
        GameLayer game = startGame();
        // After 0.7 s the first ball exists but still lies above the window's top edge, so balls
        // spawn off-screen.
        idle(0.7);
        assertEquals(1, game.BallOnScreenArray.size());
        CCSprite ball = game.BallOnScreenArray.get(0);
        float y = ball.getPosition().y;
        assertTrue(y > Macros.m_szWindow.height);
        idle(0.7);
        assertEquals(2, game.BallOnScreenArray.size());
        assertTrue(ball.getPosition().y < y);

        List<CCSprite> shown = new ArrayList<>(List.of(game.bottomSprite));
        List<Long> changes = new ArrayList<>();
        // flickAll is true, so every ball is flicked away and the game cannot end; each frame logs
        // the time when bottomSprite becomes a different object, and the loop stops at the third
        // change.
        play(game, true, () -> {
            assertEquals(1, bars(game));
            if (game.bottomSprite != shown.get(shown.size() - 1)) {
                shown.add(game.bottomSprite);
                changes.add(android.os.SystemClock.uptimeMillis());
            }
            return changes.size() == 3;
        });
        // Intervals are measured between changes, not from the game's start; the second must match
        // the first within 20 ms, about one 0.016 s frame.
        long interval = changes.get(1) - changes.get(0);
        assertTrue(interval >= 6000 && interval < 20000);
        assertEquals(interval, changes.get(2) - changes.get(1), 20);
    }

    @Test
    public void aBallOfTheBarsColourScores() {
        GameLayer game = startGame();
        // With flickAll false, balls whose tag equals BottomNumber + 1 are left to fall, and play
        // stops at the first point.
        play(game, false, () -> game.LocalScore > 0);
        assertEquals(String.valueOf(game.LocalScore), game.scoreLabel.getString());
        // The harness clears playedEffects before each test, so exactly one correct-dot sound per
        // point and no other effect may have played.
        assertEquals(Collections.nCopies(game.LocalScore, R.raw.correctdotsound),
                SoundEngine.sharedEngine().playedEffects);
    }

    @Test
    public void aDraggedBallFollowsTheFingerAndFliesOffTheNearerSide() {
        GameLayer game = startGame();
        float width = Macros.m_szWindow.width;
        float height = Macros.m_szWindow.height;
        for (float x : new float[] {width * 0.75f, width * 0.25f}) {
            int count = game.BallOnScreenArray.size();
            // Waits for a new ball at index count that has dropped below height - 20, so it is
            // visibly on screen before it is touched.
            do {
                idle(0.016);
            } while (game.BallOnScreenArray.size() == count
                    || game.BallOnScreenArray.get(count).getPosition().y > height - 20);
            CCSprite ball = game.BallOnScreenArray.get(count);
            CGPoint at = world(ball);
            touch(MotionEvent.ACTION_DOWN, at.x, at.y);
            touch(MotionEvent.ACTION_MOVE, x, height / 2);
            assertEquals(x, ball.getPosition().x, 0);
            assertEquals(height / 2, ball.getPosition().y, 0);
            touch(MotionEvent.ACTION_UP, x, height / 2);
            idle(0.25);
            // Example: x = 0.75 * width is right of centre, so the ball ends at width + 600; the
            // 0.25-width pass ends at -500. The y coordinate stays unchanged.
            assertEquals(x > width / 2 ? width + 600 : -500, ball.getPosition().x, 0);
            assertEquals(height / 2, ball.getPosition().y, 0);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void pauseStopsTheGameAndItsMenuResumesRestartsOrQuits() {
        GameLayer game = startGame();
        CCNode pause = menuItem(game, 0);
        idle(1);
        tap(pause);
        assertTrue(CCDirector.sharedDirector().getIsPaused());
        assertFalse(pause.getVisible());
        CCSprite ball = game.BallOnScreenArray.get(0);
        float y = ball.getPosition().y;
        // While the director is paused, 0.5 s of idling leaves the ball's y unchanged.
        idle(0.5);
        assertEquals(y, ball.getPosition().y, 0);

        tap(game.resumeBtn);
        assertFalse(CCDirector.sharedDirector().getIsPaused());
        assertTrue(pause.getVisible());
        assertFalse(game.getChildren().contains(game.pauseLayer));
        idle(0.1);
        assertTrue(ball.getPosition().y < y);

        tap(pause);
        assertTrue(game.getChildren().contains(game.pauseLayer));
        // Restart builds a new GameLayer and leaves the director unpaused.
        tap(game.restartBtn);
        idle(0.02);
        GameLayer restarted = (GameLayer) screen();
        assertNotSame(game, restarted);
        assertFalse(CCDirector.sharedDirector().getIsPaused());

        tap(menuItem(restarted, 0));
        // The pause item is tapped first, so the home button is reachable.
        tap(restarted.homeBtn);
        idle(0.02);
        assertTrue(screen() instanceof MenuLayer);
        assertFalse(CCDirector.sharedDirector().getIsPaused());
    }
}
