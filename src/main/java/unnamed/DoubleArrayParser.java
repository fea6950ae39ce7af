/*
 * Lazily created singleton reader that fills a double array of the requested size from tagged
 * entries in a ByteStreamReader.
 */
package unnamed;

public class DoubleArrayParser extends BaseArrayReader {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    public static volatile DoubleArrayParser instance = null;

    public static DoubleArrayParser getInstance() {
        if (instance == null) {
            synchronized (DoubleArrayParser.class) {
                if (instance == null) {
                    instance = new DoubleArrayParser();
                }
            }
        }
        return instance;
    }

    private DoubleArrayParser() {
    }

    @Override
    public Object readArray(ByteStreamReader in, int size) {
        double[] d = new double[size];
        for (int i = 0; i < size; i++) {
            // A negative tag skips readDouble for that slot and leaves it at 0.0. For example,
            // size 3 with tags 0, -1, 0 gives {first value, 0.0, second value}.
            if (in.readTag() >= 0) {
                d[i] = in.readDouble();
            }
        }
        return d;
    }
}
