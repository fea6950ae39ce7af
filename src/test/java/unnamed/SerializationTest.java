/*
 * Checks the low-level serialization helpers. Byte and float serializers append to one shared
 * ValueWriter. Array readers pull tag-prefixed elements from a ByteStreamReader. PayloadExtractor
 * slices three consecutive fields out of a FrameBuffer, using the lengths stored on it.
 * OctetStringWrapper reads its bytes as a signed number and DER-encodes them under tag 10.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Value writers, tagged array readers, frame fields and the ASN.1 enumerated value. */
@RunWith(RobolectricTestRunner.class)
public class SerializationTest {

    @Test
    public void writersWriteTheirTypeOnly() {
        ValueWriter writer = new ValueWriter();
        ByteSerializer.getInstance().write((byte) 7, writer);
        FloatSerializer.getInstance().write(1.5f, writer);
        // The expected five bytes are one byte for 7 and four for the float. ByteBuffer defaults
        // to big-endian, so the writer must emit the float in that order too.
        assertArrayEquals(ByteBuffer.allocate(5).put((byte) 7).putFloat(1.5f).array(), writer.toByteArray());
        // The float serializer casts its argument, so handing it a String fails with
        // ClassCastException instead of writing anything.
        assertThrows(ClassCastException.class, () -> FloatSerializer.getInstance().write("x", writer));
    }

    @Test
    public void arrayReadersSkipElementsWithANegativeTag() {
        // Each element is an int tag followed by its value. Tag 0 carries 2.5. Tag -1 carries no
        // double, and that slot keeps the array default 0.
        byte[] doubles = ByteBuffer.allocate(20).putInt(0).putDouble(2.5).putInt(-1).putInt(0).array();
        double[] d = (double[]) DoubleArrayParser.getInstance().readArray(new ByteStreamReader(doubles), 2);
        assertArrayEquals(new double[]{2.5, 0}, d, 0);
        // The same layout for ints: tag 0 then 9, then tag -1, which yields {9, 0}.
        byte[] ints = ByteBuffer.allocate(12).putInt(0).putInt(9).putInt(-1).array();
        int[] i = (int[]) IntArrayReader.getInstance().readArray(new ByteStreamReader(ints), 2);
        assertArrayEquals(new int[]{9, 0}, i);
    }

    @Test
    public void frameFieldsFollowTheHeader() {
        FrameBuffer fb = new FrameBuffer();
        // Two leading bytes come before the fields. With lengths 1, 2 and 3, the fields are {1} at
        // index 2, {2,3} at index 3 and {4,5,6} at index 5, which ends exactly at the array's
        // length of 8.
        fb.bytes = new byte[]{0, 0, 1, 2, 3, 4, 5, 6};
        fb.firstLength = 1;
        fb.secondLength = 2;
        fb.thirdLength = 3;
        assertArrayEquals(new byte[]{1}, PayloadExtractor.copyFirstField(fb));
        assertArrayEquals(new byte[]{2, 3}, PayloadExtractor.copySecondField(fb));
        assertArrayEquals(new byte[]{4, 5, 6}, PayloadExtractor.copyThirdField(fb));
    }

    @Test
    public void enumeratedValueIsSignedAndEncodesWithTag10() throws IOException {
        // A lone 0xFF is read as two's complement, so it gives -1. A leading zero byte makes the
        // same bits read as 255.
        assertEquals(BigInteger.valueOf(-1), new OctetStringWrapper(new byte[]{(byte) 0xFF}).getValue());
        OctetStringWrapper v = new OctetStringWrapper(new byte[]{0, (byte) 0xFF});
        assertEquals(BigInteger.valueOf(255), v.getValue());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        v.encode(new Asn1OutputStream(out));
        // Output is tag 10, length 2, then the content bytes exactly as given.
        assertArrayEquals(new byte[]{10, 2, 0, (byte) 0xFF}, out.toByteArray());
        // getInstance accepts an existing wrapper, and equality compares content, so two wrappers
        // built from the same bytes are equal. Any other argument type throws
        // IllegalArgumentException.
        assertEquals(v, OctetStringWrapper.getInstance(new OctetStringWrapper(new byte[]{0, (byte) 0xFF})));
        assertNotEquals(v, new OctetStringWrapper(new byte[]{1}));
        assertThrows(IllegalArgumentException.class, () -> OctetStringWrapper.getInstance("x"));
    }
}
