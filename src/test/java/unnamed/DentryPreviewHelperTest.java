package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.CreateConversationParams;
import com.alibaba.wukong.im.IMEngine;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A cloud-space file's preview: loaded from the space server, then opened in the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class DentryPreviewHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private DentryModel store(String id, String extension, String cid) {
        DentryModel file = new DentryModel("space-1", "/", "/" + id);
        file.setServerId(id);
        file.name = id;
        file.extension = extension;
        file.size = 100;
        file.cid = cid;
        LocalServer.getInstance().table("cspace_dentries").put("space-1/" + id, file);
        return file;
    }

    private Intent preview(DentryModel file) {
        DentryPreviewHelper.navToPreviewV1(activity, file, null, null);
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aStoredFileOpensInTheViewerAndAnUnknownOneShowsTheServersReason() {
        Intent intent = preview(store("a.png", "png", null));
        assertEquals(PicViewActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<SpaceDo> files = intent.getParcelableArrayListExtra("dentry_list");
        assertEquals("a.png", files.get(0).fileId);
        assertEquals("file", files.get(0).fileType);
        assertFalse(intent.getBooleanExtra("is_disable_save", true));
        assertFalse(intent.hasExtra("k_forbiden_screen_shot"));

        DentryModel gone = new DentryModel("space-1", "/", "/gone");
        gone.setServerId("gone");
        assertNull(preview(gone));
        assertEquals("no file gone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileOfASecretChatForbidsScreenshots() {
        CreateConversationParams params = new CreateConversationParams();
        params.openIds.add(2L);
        params.tag = ConversationHelper.TAG_SECRET;
        Conversation[] chat = new Conversation[1];
        IMEngine.getIMService(ConversationService.class).createConversationV2(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                chat[0] = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, params);
        ShadowLooper.idleMainLooper();

        Intent intent = preview(store("b.png", "png", chat[0].conversationId()));
        assertTrue(intent.getBooleanExtra("k_forbiden_screen_shot", false));
        assertNull(preview(store("c.png", "png", "no-such-chat")).getExtras().get("k_forbiden_screen_shot"));
    }

    @Test
    public void onlySmallDocumentsThatAreNotPdfArePreviewedLocally() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DentryPreviewHelper.storagePermissions);
        DentryModel doc = store("d.docx", "docx", null);
        assertTrue(DentryPreviewHelper.canPreviewLocally(activity, doc, false, false));
        assertFalse(DentryPreviewHelper.canPreviewLocally(activity, doc, true, false));
        assertFalse(DentryPreviewHelper.canPreviewLocally(activity, doc, false, true));
        doc.size = 2465792L;
        assertFalse(DentryPreviewHelper.canPreviewLocally(activity, doc, false, false));
        assertFalse(DentryPreviewHelper.canPreviewLocally(activity, store("e.pdf", "pdf", null), false, false));
        assertFalse(DentryPreviewHelper.canPreviewLocally(activity, store("f.png", "png", null), false, false));
    }
}
