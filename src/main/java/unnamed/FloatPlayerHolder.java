package unnamed;

public class FloatPlayerHolder {
    public void release(android.content.Context a0) { }
    public void show(android.app.Activity a0, Object a1, Object a2) { }
}
