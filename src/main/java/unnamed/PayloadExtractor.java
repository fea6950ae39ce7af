/*
 * Copies one of three fields out of a FrameBuffer's byte array into a new array. Each method
 * starts two bytes past the offset FrameBuffer reports for that field and copies the length stored
 * on the buffer.
 */
package unnamed;

public class PayloadExtractor {
    public static byte[] copyThirdField(FrameBuffer fb) {
        byte[] src = fb.bytes;
        int offset = 1 + 1 + FrameBuffer.thirdFieldOffset(0, fb);
        byte[] segment = new byte[fb.thirdLength];
        // System.arraycopy throws if offset plus length runs past the end of bytes.
        System.arraycopy(src, offset, segment, 0, fb.thirdLength);
        return segment;
    }

    public static byte[] copySecondField(FrameBuffer fb) {
        byte[] src = fb.bytes;
        int offset = 1 + 1 + FrameBuffer.secondFieldOffset(0, fb);
        byte[] segment = new byte[fb.secondLength];
        System.arraycopy(src, offset, segment, 0, fb.secondLength);
        return segment;
    }

    public static byte[] copyFirstField(FrameBuffer fb) {
        byte[] src = fb.bytes;
        int offset = 1 + 1 + FrameBuffer.firstFieldOffset(0);
        byte[] segment = new byte[fb.firstLength];
        System.arraycopy(src, offset, segment, 0, fb.firstLength);
        return segment;
    }
}
