/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.utils.javolution;

import java.util.Random;

public final class MathLib {
    private static final Random RANDOM = new Random();

    private MathLib() {
    }

    /** A whole number from min to max, both included. */
    public static int random(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static double random(double min, double max) {
        return min + RANDOM.nextDouble() * (max - min);
    }
}
