package unnamed;

/** The base of a module's plugin (its public interface); alone marks a plugin that runs without its module. */
public class BasePlugin2 {
    public final boolean alone;

    public BasePlugin2() {
        this(false);
    }

    public BasePlugin2(boolean alone) {
        this.alone = alone;
    }
}
