/*
 * Static reset and trace entry points whose bodies are empty.
 */
package unnamed;

public abstract class Tracer {

    public static void reset() {
    }


    public static void trace(final String pattern) {
    }

}
