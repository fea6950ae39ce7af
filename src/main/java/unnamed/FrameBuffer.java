package unnamed;

/**
 * A frame of three length-prefixed fields laid out one after another behind a two-byte header.
 */
public class FrameBuffer {
    public byte[] bytes;
    public int firstLength;
    public int secondLength;
    public int thirdLength;

    public static int firstFieldOffset(int base) {
        return base;
    }

    public static int secondFieldOffset(int base, FrameBuffer fb) {
        return firstFieldOffset(base) + fb.firstLength;
    }

    public static int thirdFieldOffset(int base, FrameBuffer fb) {
        return secondFieldOffset(base, fb) + fb.secondLength;
    }
}
