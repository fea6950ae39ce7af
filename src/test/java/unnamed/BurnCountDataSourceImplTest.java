/*
 * Sets the signed-in user's open id so the data source opens that user's database, then saves,
 * replaces, lists and deletes countdown records through it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The secret-message countdown records, kept in tb_burn_count of the signed-in user's database. */
@RunWith(RobolectricTestRunner.class)
public class BurnCountDataSourceImplTest {

    @Test
    public void savedRecordsAreReadBackReplacedByMessageIdAndDeleted() {
        AuthService.getInstance().setOpenId(7L);
        BurnCountDataSourceImpl source = new BurnCountDataSourceImpl();

        assertEquals(1, source.saveBurnMessage(11L, "first", 1, 30_000L));
        assertEquals(1, source.saveBurnMessage(12L, "second", 2, 10_000L));
        // Saving message 11 again replaces its row instead of adding one, so two records remain
        // and message 11 has the newer content with a remain of 20,000.
        source.saveBurnMessage(11L, "first again", 1, 20_000L);

        List<BurnRecord> records = source.queryAllRecords();
        assertEquals(2, records.size());
        // The query's row order is not assumed, so record 11 is picked by its id.
        BurnRecord first = records.get(0).messageId == 11L ? records.get(0) : records.get(1);
        assertEquals("first again", first.content);
        assertEquals(20_000L, first.remain);
        assertTrue(source.queryAllMessage().contains("second"));

        assertEquals(1, source.delete(12L));
        assertEquals(1, source.queryAllRecords().size());
    }
}
