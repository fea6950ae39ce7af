/*
 * Tests general helpers one method at a time: Base62 encoding, numbers held as strings compared as
 * integers, stream reading, and turning a cursor row into ContentValues. It also covers
 * LongOpenHashSet, AdaptiveRateEstimator, GridNode ordering, ModelFactory and AsyncDataLoader.
 * Each test builds its own inputs, except the ModelFactory one, which changes the device online
 * state of DeviceStatusModel and leaves APAD online at its end.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.MatrixCursor;

import com.alibaba.android.dingtalkbase.models.DeviceStatusModel;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.TableEntry;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The general helpers: Base62, number compares, streams, cursor rows and the long hash set. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * A table entry with _id marked as its id column, plus name and count; it serves as the column
     * map for cursorToContentValues.
     */
    public static class Row extends TableEntry {
        @DBColumn(name = "_id", id = true)
        public long id;
        @DBColumn(name = "name")
        public String name;
        @DBColumn(name = "count")
        public int count;
    }

    @Test
    public void base62EncodesAndRejectsNegatives() {
        // There are 62 digits, with 61, the top one, written as Z. So 62 is 10, and 125, which is
        // 2 times 62 plus 1, is 21; a negative number throws.
        assertEquals("0", Base62.encode(0));
        assertEquals("Z", Base62.encode(61));
        assertEquals("10", Base62.encode(62));
        assertEquals("21", Base62.encode(125));
        assertThrows(IllegalArgumentException.class, () -> Base62.encode(-1));
    }

    @Test
    public void numbersCompareAsIntegersNotText() {
        IntegerCompareOperator op = new IntegerCompareOperator();
        // The strings are compared as integers, so 10 is greater than 9 and 07 equals 7; a string
        // that is not a number throws NumberFormatException.
        assertTrue(op.greater("10", "9"));
        assertTrue(op.lessEquals("9", "9"));
        assertFalse(op.equalsNot("07", "7"));
        assertThrows(NumberFormatException.class, () -> op.less("x", "1"));
    }

    @Test
    public void readFullyLoopsOverShortReads() throws IOException {
        // Returns at most 2 bytes a read, so getting all 5 bytes takes three reads: 2, 2, 1.
        InputStream trickle = new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5}) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 2));
            }
        };
        byte[] buff = new byte[8];
        // Asked for 8 bytes, readFully keeps reading across the short reads until the stream ends
        // and returns the 5 it got.
        assertEquals(5, StreamUtils.readFully(trickle, buff, 0, 8));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, StreamUtils.readBytes(new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5})));
        assertThrows(IndexOutOfBoundsException.class, () -> StreamUtils.readFully(trickle, buff, 0, -1));
    }

    @Test
    public void cursorRowBecomesValuesOfItsColumnsLessTheId() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "name", "count"});
        cursor.addRow(new Object[]{3L, "a", 5});
        cursor.moveToFirst();
        // The _id column is left out, leaving name and count as 2 values, with count read back as
        // the Integer 5.
        ContentValues values = ContentValuesUtils.cursorToContentValues(cursor, Row.class);
        assertEquals(2, values.size());
        assertEquals("a", values.getAsString("name"));
        assertEquals(Integer.valueOf(5), values.getAsInteger("count"));
        ContentValues same = new ContentValues(values);
        // Equal entries pass; once count is changed to 6, assertEntryEquals throws
        // IllegalStateException.
        ContentValuesUtils.assertEntryEquals(values, same);
        same.put("count", 6);
        assertThrows(IllegalStateException.class, () -> ContentValuesUtils.assertEntryEquals(values, same));
    }

    @Test
    public void longSetHoldsZeroAndGrows() {
        LongOpenHashSet set = new LongOpenHashSet();
        // Zero is stored like any other key: the first add returns true and the second false.
        assertTrue(set.add(0));
        assertFalse(set.add(0));
        // Adding 100 multiples of 7919 brings the set to 101 keys. After that, re-adding 7919 is
        // still seen as a duplicate, the largest key is found, and 3 is absent.
        for (long i = 1; i <= 100; i++) {
            assertTrue(set.add(i * 7919));
        }
        assertFalse(set.add(7919));
        assertTrue(set.contains(100 * 7919L));
        assertFalse(set.contains(3));
    }

    @Test
    public void longSetMadeForNoElementsTakesOne() {
        // A set made for zero elements still accepts an add and finds the key afterwards.
        LongOpenHashSet set = new LongOpenHashSet(0);
        assertTrue(set.add(5));
        assertTrue(set.contains(5));
    }

    @Test
    public void rateEstimateSeedsFromSmallInputs() {
        AdaptiveRateEstimator estimator = new AdaptiveRateEstimator();
        // The first update on a new estimator gives the plain ratio: 500/100 = 5.0 and 1600/100 =
        // 16.0.
        assertEquals(5.0, estimator.update(500, 100), 0);
        assertEquals(16.0, new AdaptiveRateEstimator().update(1600, 100), 0);
    }

    @Test
    public void rateEstimateKeepsItsValueForSmallInputsOnceSeeded() {
        AdaptiveRateEstimator estimator = new AdaptiveRateEstimator();
        // Once seeded at 16.0, a later update of 500 over 100 leaves it at 16.0 rather than giving
        // 5.0.
        assertEquals(16.0, estimator.update(1600, 100), 0);
        assertEquals(16.0, estimator.update(500, 100), 0);
    }

    @Test
    public void gridNodesOrderRowFirst() {
        GridNode a = new GridNode(null);
        a.row = 1;
        a.column = 5;
        GridNode b = new GridNode(null);
        b.row = 2;
        // Row decides first: row 1 sorts before row 2 even though its column, 5, is higher.
        assertTrue(a.compareTo(b) < 0);
        assertTrue(b.compareTo(a) > 0);
    }

    @Test
    public void modelsAreMadeByTypeAndPadsByTheOnlineDevice() {
        // Type 105 makes a Type105Model, and the unknown type 999 gives null. Type 3 makes a
        // PadModel with the IPAD device type while APAD is offline, and with APAD once it is
        // online.
        assertTrue(ModelFactory.createModel(105) instanceof Type105Model);
        assertEquals(null, ModelFactory.createModel(999));
        DeviceStatusModel.getInstance().setOnline(DeviceStatusModel.DeviceType.DEVICE_TYPE_APAD.getCode(), false);
        assertEquals(DeviceStatusModel.DeviceType.DEVICE_TYPE_IPAD.getCode(), ((PadModel) ModelFactory.createModel(3)).deviceType);
        DeviceStatusModel.getInstance().setOnline(DeviceStatusModel.DeviceType.DEVICE_TYPE_APAD.getCode(), true);
        assertEquals(DeviceStatusModel.DeviceType.DEVICE_TYPE_APAD.getCode(), ((PadModel) ModelFactory.createModel(3)).deviceType);
    }

    @Test
    public void asyncDataLoadsOnceAndLoadsAgainAfterAFailure() {
        java.util.List<String> calls = new java.util.ArrayList<>();
        java.util.List<String> answers = new java.util.ArrayList<>();
        AsyncDataLoader<String> loader = new AsyncDataLoader<>();
        // The first call fails with code 500, and every later call succeeds with data.
        loader.loader = listener -> {
            calls.add("load");
            if (calls.size() == 1) {
                listener.onException("500", "down");
            } else {
                listener.onDataReceived("data");
            }
        };
        com.alibaba.android.dingtalkbase.rpc.ApiEventListener<String> listener = new com.alibaba.android.dingtalkbase.rpc.ApiEventListener<String>() {
            @Override
            public void onDataReceived(String data) {
                answers.add(data);
            }

            @Override
            public void onException(String code, String reason) {
                answers.add("error " + code);
            }
        };
        // Three loads call the loader only twice. The failure keeps nothing, so the second load
        // calls again, and the third is answered with the kept data without a call.
        loader.load(listener);
        loader.load(listener);
        loader.load(listener);
        assertEquals(java.util.List.of("load", "load"), calls);
        assertEquals(java.util.List.of("error 500", "data", "data"), answers);
    }
}
