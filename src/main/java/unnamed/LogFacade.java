/*
 * Static logging front that forwards each call to the single LogBackend held in delegate. The
 * plain and formatted variants feed the WithThrowable methods, which are the only ones that touch
 * the backend; they pass null when no throwable is given. createLogger picks the backend once,
 * trying three factories in turn before falling back to a stream logger.
 */
package unnamed;

public class LogFacade {
    /**
     * Chosen once when the class initialises. The field is public and non-final, and every method
     * reads it per call, so a replacement takes effect at once. Its LogBackend takes each level
     * with a tag, a message and a throwable; it is not the LogDelegate singleton.
     */
    public static LogBackend delegate = createLogger();

    /**
     * Each factory is asked only if the one before it returned null. If all three give null,
     * output goes to a StreamLogger on System.err, so the result is never null.
     */
    public static LogBackend createLogger() {
        LogBackend logger = PrimaryLoggerFactory.create();
        if (logger == null) {
            logger = SecondaryLoggerFactory.create();
        }
        if (logger == null) {
            logger = FallbackLoggerFactory.create();
        }
        if (logger == null) {
            logger = new StreamLogger(System.err);
        }
        return logger;
    }

    public static void verbose(String tag, String message) {
        verboseWithThrowable(tag, message, null);
    }

    public static void verboseWithThrowable(String tag, String message, Throwable throwable) {
        delegate.verbose(tag, message, throwable);
    }

    public static void debug(String tag, String message) {
        debugWithThrowable(tag, message, null);
    }

    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        delegate.debug(tag, message, throwable);
    }

    /**
     * String.format runs before anything is logged, so a malformed format or mismatched arguments
     * throw to the caller instead of logging. Example: format "%d items" with argument 3 logs "3
     * items" at verbose level.
     */
    public static void verboseFormatted(String tag, String format, Object... args) {
        verbose(tag, String.format(format, args));
    }

    public static void debugFormatted(String tag, String format, Object... args) {
        debug(tag, String.format(format, args));
    }

    /**
     * The throwable comes before the format because the varargs must be the last parameter; the
     * formatted text is built first and then passed with the throwable.
     */
    public static void debugFormattedWithThrowable(String tag, Throwable throwable, String format, Object... args) {
        debugWithThrowable(tag, String.format(format, args), throwable);
    }

    public static void infoFormatted(String tag, String format, Object... args) {
        info(tag, String.format(format, args));
    }

    public static void warnFormatted(String tag, String format, Object... args) {
        warn(tag, String.format(format, args));
    }

    public static void errorFormatted(String tag, String format, Object... args) {
        error(tag, String.format(format, args));
    }

    public static void errorFormattedWithThrowable(String tag, Throwable throwable, String format, Object... args) {
        errorWithThrowable(tag, String.format(format, args), throwable);
    }

    public static void info(String tag, String message) {
        infoWithThrowable(tag, message, null);
    }

    public static void infoWithThrowable(String tag, String message, Throwable throwable) {
        delegate.info(tag, message, throwable);
    }

    public static void warn(String tag, String message) {
        warnWithThrowable(tag, message, null);
    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {
        delegate.warn(tag, message, throwable);
    }

    public static void error(String tag, String message) {
        errorWithThrowable(tag, message, null);
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        delegate.error(tag, message, throwable);
    }
}
