package org.bratato;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.utils.javolution.MathLib;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.prirara.common.Macros;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts Magic as the program does, with the random source seeded so each run plays alike. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    protected Magic activity;

    @Before
    public void startMagic() throws Exception {
        Field random = MathLib.class.getDeclaredField("RANDOM");
        random.setAccessible(true);
        ((Random) random.get(null)).setSeed(7);
        SoundEngine.sharedEngine().playedEffects.clear();
        activity = Robolectric.buildActivity(Magic.class).setup().get();
    }

    protected static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    /** The layer that the running scene shows. */
    protected static CCNode screen() {
        return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
    }

    protected static CCNode menuItem(CCNode layer, int index) {
        for (CCNode child : layer.getChildren()) {
            if (child instanceof CCMenu) {
                return child.getChildren().get(index);
            }
        }
        throw new AssertionError("no menu");
    }

    /** Where a node's position lies in the scene: the engine's convertToNodeSpace, linear on each axis, inverted. */
    protected static CGPoint world(CCNode node) {
        CGPoint o = node.getParent().convertToNodeSpace(CGPoint.zero());
        CGPoint u = node.getParent().convertToNodeSpace(CGPoint.make(1, 1));
        CGPoint p = node.getPosition();
        return CGPoint.make((p.x - o.x) / (u.x - o.x), (p.y - o.y) / (u.y - o.y));
    }

    /** A touch event on the game's view at a point of the scene. */
    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, Macros.m_szWindow.height - y, 0));
    }

    protected void tap(CCNode node) {
        CGPoint p = world(node);
        assertTrue("outside the window", p.x >= 0 && p.x <= Macros.m_szWindow.width
                && p.y >= 0 && p.y <= Macros.m_szWindow.height);
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(MotionEvent.ACTION_UP, p.x, p.y);
    }

    protected void drag(CCNode node, float x, float y) {
        CGPoint p = world(node);
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Splash, fade, then a tap on the menu's Play. */
    protected GameLayer startGame() {
        idle(1.3);
        tap(menuItem(screen(), 0));
        idle(0.02);
        return (GameLayer) screen();
    }

    /**
     * Plays frame by frame until done: each ball that shows, of another colour than the bar (or
     * any, with flickAll), is flicked off; the game must not end meanwhile.
     */
    protected void play(GameLayer game, boolean flickAll, BooleanSupplier done) {
        Set<CCSprite> flicked = new HashSet<>();
        for (int frame = 0; !done.getAsBoolean(); frame++) {
            assertTrue("ran too long", frame < 4000);
            assertSame("the game ended", game, screen());
            for (CCSprite ball : new ArrayList<>(game.BallOnScreenArray)) {
                boolean shown = ball.getPosition().y < Macros.m_szWindow.height - 20;
                if (shown && !flicked.contains(ball) && (flickAll || ball.getTag() != game.BottomNumber + 1)) {
                    drag(ball, ball.getPosition().x, Macros.m_szWindow.height * 0.75f);
                    flicked.add(game.draggedBall);
                }
            }
            idle(0.016);
        }
    }

    protected GameOverLayer waitForGameOver() {
        for (int frame = 0; !(screen() instanceof GameOverLayer); frame++) {
            assertTrue("no game over", frame < 4000);
            idle(0.016);
        }
        return (GameOverLayer) screen();
    }
}
