package app.network;

public abstract class LogHelper {

    // Makes sure the logger companion is initialised before use.
    static {
        HttpLogger.Companion companion = HttpLogger.Companion.INSTANCE;
    }

    /**
     * Static, so logging needs no instance of this abstract class.
     */
    public static void log(String s) {
        z7.m_2.g().l(s, 4, null);
    }

}
