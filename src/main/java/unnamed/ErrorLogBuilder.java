package unnamed;

/** One line for the error log: the step, its code, what failed and the exception. */
public final class ErrorLogBuilder {
    private ErrorLogBuilder() {
    }

    public static String build(String step, String code, String message, Throwable throwable) {
        return step + " [" + code + "] " + message + (throwable == null ? "" : ": " + throwable);
    }
}
