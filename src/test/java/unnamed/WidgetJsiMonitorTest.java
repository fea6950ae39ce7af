/*
 * Sends three reports through WidgetJsiMonitor.INSTANCE and reads what CallbackWrapper recorded
 * for widget_jsi_monitor/widget_jsi_event, in report order. Each record is the dimension map and
 * the measure map joined by "|", with measures as doubles. The counts 10 and 9 become
 * format_times=10.0 and format_succ_times=9.0, the cost 12 becomes jsi_cost_time=12.0, and the
 * simple report carries no measure, giving {}.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The widget JSI monitor point: registered once, each report committed with its values. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJsiMonitorTest {

    @Test
    public void reportsCommitTheirDimensionsAndOnlyTheGivenMeasures() {
        WidgetJsiMonitor.INSTANCE.reportFormat("x", 10, 9);
        WidgetJsiMonitor.INSTANCE.reportEventWithCost("app", "w", "render", true, 12L);
        WidgetJsiMonitor.INSTANCE.reportEventSimple("app", "w", "render", false);
        List<String> records = CallbackWrapper.getInstance().getRecords("widget_jsi_monitor", "widget_jsi_event");
        assertEquals("{event=x}|{format_times=10.0, format_succ_times=9.0}", records.get(0));
        assertEquals("{appId=app, widgetName=w, success=true, event=render, code=null, reason=null}|{jsi_cost_time=12.0}", records.get(1));
        assertEquals("{appId=app, widgetName=w, success=false, event=render, code=null, reason=null}|{}", records.get(2));
    }
}
