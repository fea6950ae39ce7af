/*
 * Checks how LiveUrlSelector turns a live detail's resolution URLs into UrlInfo entries, and which
 * entry UrlInfoUtils.selectDefault picks from them. One case sets two URLs and checks the order,
 * index and tag of each entry. The other case gives a detail missing its live info, or its
 * resolution object, and expects null rather than an empty list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.ResolutionUrlObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The clarity list that the player builds from a live's detail. */
@RunWith(RobolectricTestRunner.class)
public class LiveUrlSelectorTest {
    @Test
    public void emptyUrlsAreSkippedAndEachClarityKeepsItsSlot() {
        LiveDetailObject detail = new LiveDetailObject();
        detail.liveInfo = new LiveInfoObject();
        detail.liveInfo.resolutionUrlObject = new ResolutionUrlObject();
        detail.liveInfo.resolutionUrlObject.liveUrl720 = "rtmp://live/720";
        // Only the 720 and 180 URLs are set, so the other clarities stay empty and must be left
        // out of the list.
        detail.liveInfo.resolutionUrlObject.liveUrl180 = "rtmp://live/180";

        List<UrlInfo> urls = new LiveUrlSelector().buildUrlInfos(detail);

        assertEquals(2, urls.size());
        assertEquals("rtmp://live/720", urls.get(0).url);
        // The 720 URL gets index 1 and the 180 URL gets index 3, not 0 and 1: each entry keeps its
        // clarity's slot even though the list holds only two entries.
        assertEquals(1, urls.get(0).index);
        assertEquals("HD", urls.get(0).tag);
        assertEquals(3, urls.get(1).index);
        assertEquals("smooth", urls.get(1).tag);
        // With these two entries the default is the first one, the HD 720 URL.
        assertEquals(urls.get(0), UrlInfoUtils.selectDefault(urls));
    }

    @Test
    public void anIncompleteDetailGivesNoList() {
        LiveDetailObject detail = new LiveDetailObject();
        // Null is expected at each level: first with no live info, then with live info but no
        // resolution object.
        assertNull(new LiveUrlSelector().buildUrlInfos(detail));
        detail.liveInfo = new LiveInfoObject();
        assertNull(new LiveUrlSelector().buildUrlInfos(detail));
    }
}
