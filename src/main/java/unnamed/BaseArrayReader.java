package unnamed;

/**
 * Reads an array of a given length from a ByteStreamReader.
 */
public abstract class BaseArrayReader {
    public abstract Object readArray(ByteStreamReader reader, int length);
}
