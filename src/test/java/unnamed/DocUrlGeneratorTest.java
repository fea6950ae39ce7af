/*
 * Checks DocUrlGenerator, which gets a document link from the server for a space id and file id
 * and answers the listener on the main thread. The answer is the link with page parameters added,
 * or the server's link as given, or an error code. The listener appends every answer, in order, to
 * a single list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Document links from the server, with the page parameters added unless the server's is wanted. */
@RunWith(RobolectricTestRunner.class)
public class DocUrlGeneratorTest {
    private final List<String> answers = new ArrayList<>();
    private final ApiEventListener<String> listener = new ApiEventListener<String>() {
        @Override
        public void onDataReceived(String url) {
            answers.add(url);
        }

        @Override
        public void onException(String code, String reason) {
            answers.add("error " + code);
        }
    };

    /**
     * Parameters for a docx file, opened for editing, with chat info "im".
     */
    private static DocUrlParam param(String spaceId, String dentryId) {
        DocUrlParam p = new DocUrlParam();
        p.spaceId = spaceId;
        p.dentryId = dentryId;
        p.fileExt = "docx";
        p.edit = true;
        p.chInfo = "im";
        return p;
    }

    @Test
    public void urlCarriesThePageParametersOrTheServerUrlAsItIs() {
        // The first call gets edit, new, chInfo and fixed page flags appended to the link. The
        // second call sets useServerResult, so its answer is the server link unchanged.
        DocUrlGenerator.generateDocUrl(param("5", "9"), listener);
        DocUrlParam raw = param("5", "9");
        raw.useServerResult = true;
        DocUrlGenerator.generateDocUrl(raw, listener);
        ShadowLooper.idleMainLooper();
        String server = "dingtalk://dingtalkclient/page/space/5/9.docx";
        assertEquals(List.of(server + "?edit=true&new=false&_dt_no_comment=1&chInfo=im&dd_progress=false&showmenu=false&biz_ver=10",
                server), answers);
    }

    @Test
    public void missingIdsAndServerErrorsAnswerOnTheMainThread() {
        // A null param, an empty space id and space id "0" produce no answer until the looper
        // drains. The first two then fail with code 700, and the zero id fails with code 400.
        DocUrlGenerator.generateDocUrl(null, listener);
        DocUrlGenerator.generateDocUrl(param("", "9"), listener);
        DocUrlGenerator.generateDocUrl(param("0", "9"), listener);
        assertEquals(List.of(), answers);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error 700", "error 700", "error 400"), answers);
    }
}
