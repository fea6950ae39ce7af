/*
 * Writes Byte values to a ValueWriter through one shared instance, created lazily with
 * double-checked locking on the volatile field; write casts its argument to Byte.
 */
package unnamed;

public class ByteSerializer extends ValueSerializer {
    public static volatile ByteSerializer instance;

    public static ByteSerializer getInstance() {
        if (instance == null) {
            synchronized (ByteSerializer.class) {
                if (instance == null) {
                    instance = new ByteSerializer();
                }
            }
        }
        return instance;
    }

    private ByteSerializer() {

    }

    @Override
    public void write(Object o, ValueWriter valueWriter) {
        valueWriter.writeByte((Byte) o);
    }
}
