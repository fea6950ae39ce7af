/*
 * Writes a boxed Float value through the given writer, using one lazily created shared instance
 * guarded by double-checked locking.
 */
package unnamed;

public class FloatSerializer extends BaseSerializer
{
    public static volatile FloatSerializer instance;

    public static FloatSerializer getInstance()
    {
        if(FloatSerializer.instance == null)
        {
            synchronized(FloatSerializer.class)
            {
                if(FloatSerializer.instance == null)
                {
                    FloatSerializer.instance = new FloatSerializer();
                }
            }
        }
        return FloatSerializer.instance;
    }

    private FloatSerializer()
    {
    }

    @Override
    public void write(Object value, ValueWriter writer)
    {
        // Any value that is not a Float fails the cast with a ClassCastException before the writer
        // is called.
        writer.writeFloat((Float)value);
    }
}
