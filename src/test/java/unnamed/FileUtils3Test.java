/*
 * Copies a three-byte stream into a file inside a subfolder that does not exist yet, then queues
 * three uploads that share one listener: the real file, a missing file and an empty path. The
 * shared answers list records each success object or error code in the order the callbacks arrive.
 * The first answer's media id is used to read the stored row back from the local server's upload
 * table. The whole temporary directory is then deleted and checked to be gone.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.wukong.upload.UploadListener;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Files: an upload reaches the server, a missing file is refused, a folder is deleted with its files. */
@RunWith(RobolectricTestRunner.class)
public class FileUtils3Test {

    @Test
    public void uploadsAFileAndRefusesAMissingOne() throws Exception {
        File dir = Files.createTempDirectory("fu3").toFile();
        File emotion = new File(dir, "sub/emotion.gif");
        // The parent folder "sub" does not exist yet, so a true result shows the copy also creates
        // it.
        assertTrue(FileUtils3.copyStreamToFile(new ByteArrayInputStream(new byte[]{1, 2, 3}), emotion));

        List<Object> answers = new ArrayList<>();
        UploadListener<UploadResponse> listener = new UploadListener<UploadResponse>() {
            @Override
            public void onProgress(long current, long total, int progress) {
            }

            @Override
            public void onSuccess(UploadResponse result) {
                answers.add(result);
            }

            @Override
            public void onException(int code, String reason) {
                answers.add(code);
            }
        };
        FileUtils3.uploadFile("emotion", emotion.getPath(), listener);
        FileUtils3.uploadFile("emotion", new File(dir, "none.gif").getPath(), listener);
        FileUtils3.uploadFile("emotion", "", listener);
        // The answers are read only after the queued main-looper work has run.
        ShadowLooper.idleMainLooper();

        assertEquals(2, answers.size());
        UploadResponse response = (UploadResponse) answers.get(0);
        // The row is keyed by the response's media id: index 0 holds the type string passed to
        // uploadFile and index 2 holds the uploaded bytes.
        Object[] stored = (Object[]) LocalServer.getInstance().table("upload_files").get(response.mediaId);
        assertEquals("emotion", stored[0]);
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) stored[2]);
        // The missing file reaches onException with code 404.
        assertEquals(404, answers.get(1));

        // The delete succeeds even though the folder still holds the nested sub/emotion.gif.
        assertTrue(FileUtils3.deletePath(dir.getPath()));
        assertFalse(FileUtils3.pathExists(dir.getPath()));
    }
}
