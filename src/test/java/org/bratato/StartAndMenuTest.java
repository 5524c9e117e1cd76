/*
 * Covers startup and the menu. The splash picks its background by screen shape and fades into
 * MenuLayer after about 1.3 s. The menu drops a ball each second and removes it once it has
 * fallen. Play opens a game, and Rate opens the store page for the app's package.
 */
package org.bratato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class StartAndMenuTest extends GameHarness {
    /**
     * Idles one frame so that Splash is the running layer, then reads the height of its first
     * child, the background sprite.
     */
    private static float splashHeight() {
        idle(0.02);
        return ((Splash) screen()).getChildren().get(0).getContentSize().height;
    }

    @Test
    public void theSplashFadesIntoTheMenu() {
        assertEquals(480, splashHeight(), 0); // bgSwipe-hd.png: 470/320 is below 1.7
        idle(0.15);
        // At about 0.17 s the running scene is the fade transition itself, not a layer.
        assertTrue(CCDirector.sharedDirector().getRunningScene() instanceof CCFadeTransition);
        idle(1.1);
        assertTrue(screen() instanceof MenuLayer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTallScreenShowsTheFullSizeSplash() {
        // The xxhdpi qualifiers give a 1080x1920-pixel screen, which is taller in ratio than the
        // default screen.
        assertEquals(1280, splashHeight(), 0); // bgSwipe.png
    }

    @Test
    public void theMenuDropsABallEverySecond() {
        idle(1.3);
        MenuLayer menu = (MenuLayer) screen();
        int balls = menu.m_pBallOnScreen.size();
        idle(1);
        assertEquals(balls + 1, menu.m_pBallOnScreen.size());
        CCSprite ball = menu.m_pBallOnScreen.get(balls);
        float y = ball.getPosition().y;
        idle(0.2);
        assertTrue(ball.getPosition().y < y);
        // Six more seconds is enough for the ball to be gone from both the layer's children and
        // the tracking list.
        idle(6);
        assertFalse(menu.getChildren().contains(ball) || menu.m_pBallOnScreen.contains(ball));
    }

    @Test
    public void playStartsAGame() {
        assertTrue(startGame() instanceof GameLayer);
    }

    @Test
    public void rateOpensTheStorePage() {
        idle(1.3);
        // Item 1 of the menu is Rate; item 0 is Play.
        CCNode rate = menuItem(screen(), 1);
        tap(rate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=org.bratato", intent.getDataString());
    }
}
