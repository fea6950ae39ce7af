/*
 * Checks that one alarm lands in the statistics artifact's alarm commits and that a null event
 * adds none. The count is taken before both calls and must grow by exactly one, and the new entry
 * sits at the old count's index.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Alarms go to the app monitor's alarm point, with their module, kind, level and params. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReporterTest {

    @Test
    public void anAlarmIsCommittedWithItsParamsInOrder() {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        int before = statistics.getCommits("alarm_module", "alarm_call").size();
        AlarmEvent event = new AlarmEvent();
        event.module = "im";
        event.subtype = 3;
        event.params.put("cid", "1:2");

        AlarmReporter.commitAlarm(event, 2);
        AlarmReporter.commitAlarm(null, 2);

        Map<String, String> committed = statistics.getCommits("alarm_module", "alarm_call").get(before);
        assertEquals("im", committed.get("alarm_module"));
        assertEquals("3", committed.get("alarm_subtype"));
        assertEquals("2", committed.get("alarm_level"));
        // The single param cid=1:2 is flattened to key, comma, value and a closing backquote,
        // giving "cid,1:2`".
        assertEquals("cid,1:2`", committed.get("alarm_content"));
        assertEquals(before + 1, statistics.getCommits("alarm_module", "alarm_call").size());
    }
}
