package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

/**
 * Each call hands out the calling thread's own generator. Call getImpl on the thread that uses
 * it rather than passing the result between threads.
 */
public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // Throws if current() ever returns null, so callers never get a null Random.
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
