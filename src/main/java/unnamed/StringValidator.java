package unnamed;

public class StringValidator {
    public static boolean isFatalCode(String a0) { return false; }
    public static boolean isValid(String a0) { return false; }
}
