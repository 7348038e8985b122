/*
 * Forwards verbose, debug, info and warning messages to a LogSink, dropping all of them until
 * setEnabled(true) is called. getInstance lazily creates one shared default-sink logger with
 * double-checked locking, while the public constructor builds independent loggers.
 */
package app.logging;

import java.util.Locale;

public class AppLogger {

    /**
     * Volatile so a thread passing the unlocked null check sees a fully built logger.
     */
    private static volatile AppLogger instance;
    /**
     * Starts false, so every logging call is a no-op until enabled.
     */
    private boolean enabled = false;
    private final LogSink delegate;

    private AppLogger() {
        this(null);
    }

    public AppLogger(LogSink logSink) {
        // A null sink falls back to LogSink.getDefaultSink().
        delegate = logSink == null ? LogSink.getDefaultSink() : logSink;
    }

    public static AppLogger getInstance() {
        if (instance == null) {
            synchronized (AppLogger.class) {
                if (instance == null) {
                    instance = new AppLogger();
                }
            }
        }
        return instance;
    }

    public void verbose(String message) {
        if (enabled) {
            delegate.verbose(message);
        }
    }

    /**
     * Formatting happens only once enabled; a call with no arguments binds to the one-argument
     * overload, which passes a literal % through unformatted.
     */
    public void verbose(String message, Object... args) {
        if (enabled) {
            delegate.verbose(String.format(Locale.ENGLISH, message, args));
        }
    }

    public void debug(String message) {
        if (enabled) {
            delegate.debug(message);
        }
    }

    public void debug(String message, Object... args) {
        if (enabled) {
            delegate.debug(String.format(Locale.ENGLISH, message, args));
        }
    }

    public void info(String message) {
        if (enabled) {
            delegate.info(message);
        }
    }

    public void info(String message, Object... args) {
        if (enabled) {
            delegate.info(String.format(Locale.ENGLISH, message, args));
        }
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void warning(String message) {
        if (enabled) {
            delegate.warning(message);
        }
    }

    public void warning(String message, Object... args) {
        if (enabled) {
            delegate.warning(String.format(Locale.ENGLISH, message, args));
        }
    }
}
