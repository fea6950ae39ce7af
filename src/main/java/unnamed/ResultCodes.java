package unnamed;

/**
 * The result codes of the server's answers.
 */
public final class ResultCodes {
    public static final int SUCCESS = 200;

    private ResultCodes() {
    }
}
