/*
 * Checks previewing a cloud-space file from its card in a chat. Each preview sends a file-card
 * message into a signed-in chat, taps that card on the chat screen and inspects the intent the
 * activity starts. Files go into the local server's "cspace_dentries" table, keyed "space-1/" plus
 * their id. A stored file opens PicViewActivity with the file list, and a file whose cid is a
 * secret chat forbids screenshots. An unknown file starts nothing and shows the server's reason in
 * a toast. canPreviewLocally is also called directly, varying the file's size, its extension and
 * the two boolean flags.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest;
import com.alibaba.android.dingtalkim.adapters.UserSpaceViewHolderV2;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.CreateConversationParams;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A cloud-space file's preview from its card in the launcher's chat: loaded from the space server, then opened in the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class DentryPreviewHelperTest {
    /**
     * The chat the file cards are sent into. The chat screen is opened once in setUp and reused by
     * every preview call in a test.
     */
    private Conversation chat;
    private ChatMsgActivity activity;

    @Before
    public void setUp() throws Exception {
        chat = InteractiveCardViewHolderTest.signedInChatWithLee();
        activity = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Signs out after each test by saving a null profile extension.
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Stores a file in space-1 at "/" plus its id, using the id as both server id and name. The
     * size is 100, and the extension and conversation id are the ones given.
     */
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

    /** Lee sends the file's card to the chat, and the user taps it. */
    private Intent preview(DentryModel file) {
        // Sets the open id to 2 so the card is sent by the chat's other member. It is set back to
        // 1 before the looper lets the screen handle the message.
        AuthService.getInstance().setOpenId(2L);
        // Custom content type 500 carries JSON with the space, the file's server id used as both
        // id and name, a docx type and size 100. The stored extension plays no part in the card.
        new MessageImpl(new MessageContent.CustomMessageContent(500, "{\"spaceId\":\"space-1\",\"fileId\":\"" + file.getServerId()
                + "\",\"fileName\":\"" + file.getServerId() + "\",\"fileType\":\"docx\",\"fileSize\":100}")).sendTo(chat, null);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.getMsgListView();
        // measure(0, 0) passes unspecified specs, then the layout at 1080 by 1920 binds the rows
        // so the last adapter position has a view holder. The card holder is read from that item
        // view's tag.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        UserSpaceViewHolderV2 card = (UserSpaceViewHolderV2) list.findViewHolderForAdapterPosition(
                activity.getChatItemAdapter().getItemCount() - 1).itemView.getTag();
        card.containerView.performClick();
        ShadowLooper.idleMainLooper();
        // Null when the tap started no activity.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aStoredFileOpensInTheViewerAndAnUnknownOneShowsTheServersReason() {
        // The stored file opens in PicViewActivity with its SpaceDo in "dentry_list". Saving is
        // not disabled and no screenshot extra is set.
        Intent intent = preview(store("a.docx", "docx", null));
        assertEquals(PicViewActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<SpaceDo> files = intent.getParcelableArrayListExtra("dentry_list");
        assertEquals("a.docx", files.get(0).fileId);
        assertFalse(intent.getBooleanExtra("is_disable_save", true));
        assertFalse(intent.hasExtra("k_forbiden_screen_shot"));

        // A file never put in the server table starts nothing, and the toast shows the server's
        // reason, which names the id.
        DentryModel gone = new DentryModel("space-1", "/", "/gone");
        gone.setServerId("gone");
        assertNull(preview(gone));
        assertEquals("no file gone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileOfASecretChatForbidsScreenshots() {
        // Creates a secret-tagged conversation with user 2 through the conversation service. The
        // callback stores the result, which is only available after the looper drains.
        CreateConversationParams params = new CreateConversationParams();
        params.openIds.add(2L);
        params.tag = ConversationHelper.TAG_SECRET;
        Conversation[] secret = new Conversation[1];
        IMEngine.getIMService(ConversationService.class).createConversationV2(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                secret[0] = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, params);
        ShadowLooper.idleMainLooper();

        // A file whose cid is the secret chat sets the screenshot extra to true. A cid naming an
        // unknown chat leaves the extra out.
        Intent intent = preview(store("b.docx", "docx", secret[0].conversationId()));
        assertTrue(intent.getBooleanExtra("k_forbiden_screen_shot", false));
        assertNull(preview(store("c.docx", "docx", "no-such-chat")).getExtras().get("k_forbiden_screen_shot"));
    }

    @Test
    public void onlySmallDocumentsThatAreNotPdfArePreviewedLocally() {
        // Storage permissions are granted first, so the checks below depend only on the file and
        // the two flags.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DentryPreviewHelper.storagePermissions);
        DentryModel doc = store("d.docx", "docx", null);
        // A small docx passes only when both flags are false; setting either flag refuses it.
        assertTrue(DentryPreviewHelper.canPreviewLocally(activity, doc, false, false));
        assertFalse(DentryPreviewHelper.canPreviewLocally(activity, doc, true, false));
        assertFalse(DentryPreviewHelper.canPreviewLocally(activity, doc, false, true));
        // Raising the size to 2465792 bytes refuses the same docx. A pdf and a png are refused
        // even at size 100.
        doc.size = 2465792L;
        assertFalse(DentryPreviewHelper.canPreviewLocally(activity, doc, false, false));
        assertFalse(DentryPreviewHelper.canPreviewLocally(activity, store("e.pdf", "pdf", null), false, false));
        assertFalse(DentryPreviewHelper.canPreviewLocally(activity, store("f.png", "png", null), false, false));
    }
}
