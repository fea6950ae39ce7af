/*
 * Checks that CallApiAbility emits no event when any of its guards fails. cardView tags a view
 * with a WidgetParam whose data callback returns the given object, and params builds a "vote" call
 * with a chosen data key. Each of the four calls breaks exactly one condition: an empty key, no
 * tag, a tag whose data is not a WaveCardParam, or the switch set to "false". All four share one
 * listener that records event kinds, so one empty-list assertion covers every case.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.fastjson.JSONObject;
import com.dingtalk.nest.wave_card.WaveCardParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The card ability "callApi" drops an event without its data key, its card or the switch (the run from the launcher is in WaveCardActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class CallApiAbilityTest {

    @After
    public void clearSwitch() {
        // The switch lives in a process-wide config, so it is reset to null after each test to
        // keep the "false" set below out of later tests.
        GaeaConfigInterface.getInstance().update("im", "en_card_jsapi_feature_android", null);
    }

    private static View cardView(Object requestParam) {
        View view = new View(RuntimeEnvironment.getApplication());
        // A null argument leaves the view untagged, which is the no-card case.
        if (requestParam != null) {
            WidgetParam widget = new WidgetParam();
            widget.sendOutDataCallback = () -> requestParam;
            view.setTag(ViewTagIds.dd_dx_view_widget_info, widget);
        }
        return view;
    }

    private static AbilityParams params(String dataKey) {
        JSONObject params = new JSONObject();
        params.put("dataKey", dataKey);
        params.put("api", "vote");
        return new AbilityParams(params);
    }

    @Test
    public void eventsWithoutKeyCardOrSwitchAreDropped() {
        final List<String> kinds = new ArrayList<>();
        WaveCardParam card = new WaveCardParam(7001L, "im", "cid-1", new HashMap<>(), null, null);
        new CallApiAbility().execute(params(""), new ViewAbilityContext(cardView(card)), (kind, value) -> kinds.add(kind));
        new CallApiAbility().execute(params("votes"), new ViewAbilityContext(cardView(null)), (kind, value) -> kinds.add(kind));
        new CallApiAbility().execute(params("votes"), new ViewAbilityContext(cardView("not a card")), (kind, value) -> kinds.add(kind));
        // The switch is set only here, so the first three calls run with it unset and fail on
        // their key or card alone.
        GaeaConfigInterface.getInstance().update("im", "en_card_jsapi_feature_android", "false");
        // Key and card are both valid in this call, so only the switch can stop it.
        new CallApiAbility().execute(params("votes"), new ViewAbilityContext(cardView(card)), (kind, value) -> kinds.add(kind));
        assertTrue(kinds.isEmpty());
    }
}
