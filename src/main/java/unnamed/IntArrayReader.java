/*
 * Reads an int array of a given length from a byte stream reader, through one lazily created
 * shared instance.
 */
package unnamed;

public class IntArrayReader extends BaseArrayReader {
    /**
     * volatile lets the double-checked locking in getInstance give other threads a fully
     * constructed object.
     */
    public static volatile IntArrayReader instance;

    public static IntArrayReader getInstance() {
        if (instance == null) {
            synchronized (IntArrayReader.class) {
                if (instance == null) {
                    instance = new IntArrayReader();
                }
            }
        }
        return instance;
    }

    private IntArrayReader() {
    }

    @Override
    public Object readArray(ByteStreamReader reader, int length) {
        // A negative length throws NegativeArraySizeException here, and zero returns an empty
        // array without reading the stream.
        int[] array = new int[length];
        for (int i = 0; i < length; i++) {
            if (reader.nextInt() >= 0) {
                array[i] = reader.nextInt();
            }
        }
        return array;
    }
}
