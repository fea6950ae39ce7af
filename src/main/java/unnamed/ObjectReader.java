/*
 * Singleton reader whose read delegates to the stream's readObject. getInstance uses
 * double-checked locking on the volatile field, so concurrent first calls build one instance.
 */
package unnamed;

public class ObjectReader extends BaseObjectReader {

    public volatile static ObjectReader instance;

    public static ObjectReader getInstance() {
        if (instance == null) {
            synchronized (ObjectReader.class) {
                if (instance == null) {
                    instance = new ObjectReader();
                }
            }
        }
        return instance;
    }

    private ObjectReader() {

    }

    @Override
    public Object read(ByteStreamReader byteStreamReader) {
        return byteStreamReader.readObject();
    }
}
