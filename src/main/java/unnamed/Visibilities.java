package unnamed;

import java.util.Arrays;
import java.util.List;

/** The order of visibilities, from the narrowest to the widest. */
public final class Visibilities {
    public static final Visibilities INSTANCE = new Visibilities();
    private static final List<String> ORDER = Arrays.asList("private", "protected", "internal", "public");

    private Visibilities() {
    }

    /** Negative when a is narrower than b, 0 when equal, positive when wider; null when either is unknown. */
    public Integer compare(Visibility a, Visibility b) {
        if (a == b || a.name.equals(b.name)) {
            return 0;
        }
        int ra = ORDER.indexOf(a.name);
        int rb = ORDER.indexOf(b.name);
        return ra < 0 || rb < 0 ? null : Integer.compare(ra, rb);
    }
}
