/*
 * Wraps a LoadCallback in ReportingCallback under the event name "calendar_load". The test checks
 * that answers reach the wrapped callback only after the main looper runs. It also checks that
 * each wrapper's reporter records "start" and then either "success" or "fail" with the code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.selrovel.idl.service.ResultError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A remote call's answer is handed on on the main thread and reported as success or failure. */
@RunWith(RobolectricTestRunner.class)
public class ReportingCallbackTest {
    /**
     * Answers received by the wrapped callbacks, in order; shared by all three wrappers in the
     * test.
     */
    private final List<String> answers = new ArrayList<>();

    private LoadCallback<String> delegate() {
        return new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                answers.add("ok " + result);
            }

            @Override
            public void onException(String code, String reason, Throwable cause) {
                answers.add("error " + code);
            }
        };
    }

    @Test
    public void answersAreReportedByTheirCode() {
        ReportingCallback<String> ok = new ReportingCallback<>(delegate(), "calendar_load");
        ok.onSuccess("x");
        ReportingCallback<String> failed = new ReportingCallback<>(delegate(), "calendar_load");
        // handleCaught with a ResultError of code 500 reaches the wrapped callback as onException
        // with that code.
        failed.handleCaught(new ResultError("500", "down"), null);
        ReportingCallback<String> codeOk = new ReportingCallback<>(delegate(), "calendar_load");
        // An onException carrying code "200" still reaches the wrapped callback as an error, yet
        // the reporter records it as success.
        codeOk.onException("200", "", null);
        // Nothing has arrived yet, because answers are posted to the main thread and run only when
        // the looper is drained.
        assertEquals(List.of(), answers);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ok x", "error 500", "error 200"), answers);
        assertEquals(List.of("start", "success"), ok.reporter.getEvents());
        assertEquals(List.of("start", "fail 500"), failed.reporter.getEvents());
        assertEquals(List.of("start", "success"), codeOk.reporter.getEvents());
    }
}
