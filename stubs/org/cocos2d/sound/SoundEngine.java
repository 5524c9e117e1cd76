/* Stand-in for the cocos2d engine for Android, which no registry serves; it plays nothing aloud. */
package org.cocos2d.sound;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Opens each raw resource it is given (a missing one throws) and keeps what is loaded, what was
 * played and at what volume, in public fields for callers to read.
 */
public class SoundEngine {
    private static final SoundEngine SHARED = new SoundEngine();

    public final Set<Integer> loadedEffects = new HashSet<>();
    public final List<Integer> playedEffects = new ArrayList<>();
    public int sound = -1;
    public boolean soundPlaying;
    public boolean soundLooping;
    public float soundVolume = 1;
    public float effectsVolume = 1;

    public static SoundEngine sharedEngine() {
        return SHARED;
    }

    public void preloadEffect(Context context, int resId) {
        open(context, resId);
        loadedEffects.add(resId);
    }

    public void playEffect(Context context, int resId) {
        if (!loadedEffects.contains(resId)) {
            preloadEffect(context, resId);
        }
        playedEffects.add(resId);
    }

    public void playSound(Context context, int resId, boolean loop) {
        open(context, resId);
        sound = resId;
        soundLooping = loop;
        soundPlaying = true;
    }

    public void pauseSound() {
        soundPlaying = false;
    }

    public void setSoundVolume(float volume) {
        soundVolume = volume;
    }

    public void setEffectsVolume(float volume) {
        effectsVolume = volume;
    }

    public void realesAllSounds() {
        sound = -1;
        soundPlaying = false;
    }

    public void realesAllEffects() {
        loadedEffects.clear();
    }

    private static void open(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            in.read();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read sound " + resId, e);
        }
    }
}
