package com.tencent.txcopyrightedmedia.impl.utils;

import java.util.Random;

public final class RandomUtils {
    private static final Random random = new Random();

    /** A random number from min up to, but not including, max. */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min);
    }
}
