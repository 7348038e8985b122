/*
 * Backs Kotlin's AbstractPlatformRandom with the java.util.Random that f.get() returns on each
 * getImpl call.
 */
package k6;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class b_2 extends AbstractPlatformRandom {

    private final b_2$a f = new b_2$a();

    @Override
    public Random getImpl() {
        return f.get();
    }
}
