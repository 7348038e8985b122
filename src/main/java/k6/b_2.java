package k6;

import java.util.Random;

public final class b_2 extends k6.a_2 {

    private final b_2$a f = new b_2$a();

    /**
     * Hands out whatever Random f supplies at call time; nothing is stored here.
     */
    @Override
    public Random c() {
        return f.get();
    }
}
