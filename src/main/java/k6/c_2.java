/*
 * Holds one shared random source that Kotlin's platform implementations pick when the class loads,
 * exposed through a() and through the serializable instance d, whose b() delegates to it.
 */
package k6;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class c_2 {

    public static final a_2 d = new a_2(null);
    /**
     * Created once at class load, so every call to a() returns this same object.
     */
    private static final c_2 e = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();

    public static final class a_2 extends c_2 implements Serializable {

        public a_2(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public int b() {
            return c_2.a().b();
        }

        private a_2() {
        }
    }

    public static final c_2 a() {
        return e;
    }

    public abstract int b();
}
