package unnamed;

/**
 * The result of a DinamicX render (the engine's short names): a the rendered view, and the error
 * when the render failed (c whether there is one, a() the error).
 */
public class ow3 {
    public final Object a;
    private final String error;

    public ow3(Object view, String error) {
        this.a = view;
        this.error = error;
    }

    public boolean c() {
        return error != null;
    }

    public String a() {
        return error;
    }
}
