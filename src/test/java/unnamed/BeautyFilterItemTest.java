/*
 * Builds entries through the two factory methods and checks each one's view type, parameter and
 * title; the application context is used only by the filter factory. Filter type None becomes an
 * icon entry carrying the filter feature, Film becomes a FilterItem shown as a filter, and skin
 * types map to their beauty parameters, with None shown as a switch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifyFilterType;
import com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifySkinType;
import com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifyViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;
import owt.conference.videoeffect.beautify.BeautyFilterParam;

/** The beauty panel's entries: filters by type and skin parameters. */
@RunWith(RobolectricTestRunner.class)
public class BeautyFilterItemTest {

    @Test
    public void entriesAreMadeByTypeAndUnknownTypesAreRefused() {
        Context context = RuntimeEnvironment.getApplication();
        BeautyFilterItem none = BeautyFilterItem.createFilter(context, TeleBeautifyFilterType.None);
        assertEquals(TeleBeautifyViewType.Icon, none.getViewType());
        assertSame(BeautyFilterFeature.Filter, none.getParam());
        assertEquals("None", none.getTitle());

        BeautyFilterItem film = BeautyFilterItem.createFilter(context, TeleBeautifyFilterType.Film);
        assertTrue(film instanceof FilterItem);
        assertEquals("Film", film.getTitle());
        assertEquals(TeleBeautifyViewType.Filter, film.getViewType());

        BeautyFilterItem whitening = BeautyFilterItem.createSkinParam(TeleBeautifySkinType.SkinWhitening);
        assertSame(BeautyFilterParam.SkinWhitening, whitening.getParam());
        assertEquals("Whitening", whitening.getTitle());
        assertEquals(TeleBeautifyViewType.Switch, BeautyFilterItem.createSkinParam(TeleBeautifySkinType.None).getViewType());

        try {
            // 99 matches no filter type, so the factory throws IllegalStateException; reaching
            // fail would mean it returned instead.
            BeautyFilterItem.createFilter(context, 99);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
