package unnamed;

/** An error of the mail IDL layer: its code (a) and message (b). */
public class u94 extends Exception {
    public String a;
    public String b;

    @Override
    public String getMessage() {
        return a + ": " + b;
    }
}
