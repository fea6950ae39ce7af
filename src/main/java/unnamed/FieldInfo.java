package unnamed;

import java.lang.reflect.Type;

/** One field of an obuf scheme: its index, its name (and the name's bytes) and its type. */
public class FieldInfo {
    public int index;
    public String name;
    public byte[] nameBytes;
    public Type type;
}
