/*
 * Exercises shared helpers under Robolectric. SliderPaddle clamps its value and reports drags to
 * named callbacks. SoundManager takes its volumes from preferences and honours music and effect
 * mutes. DataManager restores its level and builds rows per level. G derives screen figures and
 * saves level history, and CloudSprite sways back and forth.
 */
package org.prirara.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bratato.GameHarness;
import org.bratato.R;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.prirara.userDef.CloudSprite;

public class LibraryTest extends GameHarness {
    /** What a slider's target heard. */
    public static class Target {
        /**
         * Records each callback in order as "name value"; Java prints floats with a decimal point,
         * so 10 appears as "10.0".
         */
        final List<String> calls = new ArrayList<>();

        public void moved(float value) {
            calls.add("moved " + value);
        }

        public void ended(float value) {
            calls.add("ended " + value);
        }
    }

    private final Target target = new Target();

    /**
     * Builds a slider over 0 to 10 at (160, 200) with value 5, so the knob starts at x 160; it
     * idles first so that a running scene exists to take it.
     */
    private SliderPaddle slider() {
        idle(0.02);
        SliderPaddle slider = SliderPaddle.make("New/BB1-hd.png", "New/B1-hd.png", Limit.make(0, 10));
        slider.setCallback(target, "moved", "ended");
        slider.setPosition(160, 200);
        CCDirector.sharedDirector().getRunningScene().addChild(slider);
        slider.setValue(5);
        return slider;
    }

    private SharedPreferences settings() {
        return activity.getSharedPreferences("game_setting", 0);
    }

    @Test
    public void theSliderClampsItsValueAndItsKnobFollowsADrag() {
        SliderPaddle slider = slider();
        CCNode knob = slider.getChildren().get(1);
        // Clamping puts 10 at x 320 and 0 at x 0, so the track is 320 units wide, or 32 units per
        // unit of value.
        slider.setValue(20);
        assertEquals(10, slider.getValue(), 0);
        assertEquals(320, world(knob).x, 0.01);
        slider.setValue(-3);
        assertEquals(0, slider.getValue(), 0);
        assertEquals(0, world(knob).x, 0.01);

        slider.setValue(5);
        // A touch at 160 hits the knob, and moving to 240 gives 5 + 80 / 32 = 7.5.
        touch(MotionEvent.ACTION_DOWN, 160, 200);
        touch(MotionEvent.ACTION_MOVE, 240, 200);
        assertEquals(7.5f, slider.getValue(), 0.001);
        assertEquals(240, world(knob).x, 0.01);
        touch(MotionEvent.ACTION_MOVE, 400, 200);
        touch(MotionEvent.ACTION_UP, 400, 200);
        // Moving to 400 clamps to 10. setValue calls never reach the target, so only the drag's
        // two moves and its end are heard.
        assertEquals(List.of("moved 7.5", "moved 10.0", "ended 10.0"), target.calls);
    }

    @Test
    public void aDragThatStartsOffTheKnobMovesNothing() {
        SliderPaddle slider = slider();
        // x 40 lies off the knob at 160, so the drag is ignored entirely.
        touch(MotionEvent.ACTION_DOWN, 40, 200);
        touch(MotionEvent.ACTION_MOVE, 240, 200);
        touch(MotionEvent.ACTION_UP, 240, 200);
        assertEquals(5, slider.getValue(), 0);
        assertTrue(target.calls.isEmpty());
    }

    @Test
    public void soundsFollowTheSavedVolumesAndTheMusicMute() {
        settings().edit().putFloat("SOUND_VOLUME", 0.2f).putFloat("MUSIC_VOLUME", 0.7f).commit();
        SoundEngine engine = SoundEngine.sharedEngine();
        SoundManager sound = SoundManager.sharedSoundManager();
        // release first, so that initialize reads the volumes saved just above.
        sound.release();
        Def.m_bSoundMute = true;
        try {
            sound.initialize();
        } finally {
            // The mute flag is static, so it is restored even if initialize throws and does not
            // leak into other tests.
            Def.m_bSoundMute = false;
        }
        assertEquals(0.2f, engine.effectsVolume, 0);
        assertEquals(0.7f, engine.soundVolume, 0);
        // Music requested while muted does not play; unmuting starts the last requested track and
        // muting again stops it.
        sound.playMusic(R.raw.gameoversound);
        assertFalse(engine.soundPlaying);
        sound.setMusicMute(false);
        assertTrue(engine.soundPlaying);
        assertEquals(R.raw.gameoversound, engine.sound);
        sound.setMusicMute(true);
        assertFalse(engine.soundPlaying);
    }

    @Test
    public void mutedEffectsDoNotPlay() {
        SoundManager sound = SoundManager.sharedSoundManager();
        sound.initialize();
        sound.setEffectMute(true);
        sound.playEffect(R.raw.correctdotsound);
        assertTrue(SoundEngine.sharedEngine().playedEffects.isEmpty());
        sound.setEffectMute(false);
        sound.playEffect(R.raw.correctdotsound);
        assertEquals(List.of(R.raw.correctdotsound), SoundEngine.sharedEngine().playedEffects);
    }

    @Test
    public void theDataManagerRestoresTheSavedLevel() {
        // The constructor reads both saved levels; its rows equal those that createLevels(3)
        // builds and differ from level 2's.
        settings().edit().putInt("CURRENT_LEVEL", 3).putInt("CLEAR_LEVEL", 2).commit();
        DataManager data = new DataManager();
        assertEquals(3, data.currentlevel);
        assertEquals(2, data.clearLevel);
        Object[][] third = data.getObjectData();
        data.createLevels(2);
        assertFalse(Arrays.deepEquals(third, data.getObjectData()));
        data.createLevels(3);
        assertArrayEquals(third, data.getObjectData());
        // Each level from 1 to 12 builds a fresh array.
        for (int level = 1; level <= 12; level++) {
            Object[][] previous = data.getObjectData();
            data.createLevels(level);
            assertNotSame(previous, data.getObjectData());
        }
    }

    @Test
    public void anUnknownLevelKeepsThePreviousRows() {
        DataManager data = new DataManager();
        data.createLevels(5);
        Object[][] fifth = data.getObjectData();
        // Level 13 is outside 1 to 12, so the previous rows stay as the same object.
        data.createLevels(13);
        assertSame(fifth, data.getObjectData());
    }

    @Test
    public void screenFiguresComeFromTheDisplayAndHistoryIsSavedAndRestored() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = 640;
        metrics.heightPixels = 1440;
        // 640 by 1440 pixels gives scales of 640 / 320 = 2 and 1440 / 480 = 3; Macros.m_szWindow
        // is the same object as G's screen size, so it reads 640.
        G.initScreenParam(metrics);
        assertEquals(640, Macros.m_szWindow.width, 0);
        assertEquals(2, G.szScale.width, 0);
        assertEquals(3, G.szScale.height, 0);
        assertEquals(64, G.PTM_RATIO, 0);
        assertEquals(57.2958, G.RADIAN, 0.001);
        idle(0.02);
        G.g_fLevels[2] = true;
        G.saveHistory();
        // Filling with true proves that loadHistory overwrites every entry.
        Arrays.fill(G.g_fLevels, true);
        G.loadHistory();
        boolean[] levels = new boolean[Def.MAX_LEVEL];
        levels[2] = true;
        assertArrayEquals(levels, G.g_fLevels);
        // G.g_fLevels is static, so it is reset for later tests.
        Arrays.fill(G.g_fLevels, false);
    }

    @Test
    public void aCloudSwaysByItsOffsetAndBack() {
        idle(1.3);
        CloudSprite cloud = new CloudSprite("New/B1-hd.png");
        cloud.setPosition(100, 100);
        CCDirector.sharedDirector().getRunningScene().addChild(cloud);
        // Expected positions: after 0.5 s x is 130 and y is 110, then back to 100, then 130 again;
        // y always moves a third as far as x.
        cloud.moveAction(30, 10, 0.5f);
        for (float x : new float[] {130, 100, 130}) {
            idle(0.5);
            assertEquals(x, cloud.getPosition().x, 1);
            assertEquals(100 + (x - 100) / 3, cloud.getPosition().y, 1);
        }
    }
}
