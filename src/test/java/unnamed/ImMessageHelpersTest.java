/*
 * Tests three IM helpers. The message process manager runs the tasks added with true before those
 * added with false. When a task never calls back, the manager gives up on it after a timeout on
 * the main looper, runs the rest of the chain and calls the final callback with success. The coop
 * badge loader reads badges from the local server's im.badges table and leaves them in the badge
 * manager. The conversation helpers parse the customMemberCount JSON and search it by type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalkim.badge.obj.BadgeObject;
import com.alibaba.android.dingtalkim.plugin.impl.education.bean.ConvCustomMemberObject;
import com.alibaba.android.dingtalkim.plugin.impl.education.bean.CustomUnreadTypeEnum;
import com.alibaba.android.dingtalkim.preload.task.IMsgProcessHost;
import com.alibaba.android.dingtalkim.preload.task.IMsgProcessTask;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The message-processing pipeline, co-op badges and a conversation's custom member counts. */
@RunWith(RobolectricTestRunner.class)
public class ImMessageHelpersTest {
    /**
     * Shared record of task names and the final outcome, in the order they happen; the pipeline
     * test asserts on positions in it.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Makes a task that logs its name when run and calls back success only if answers is true, so
     * a false one leaves the manager waiting.
     */
    private IMsgProcessTask task(final String name, final boolean answers) {
        return new IMsgProcessTask() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public void process(List<Message> messages, IMsgProcessHost host, Callback<Void> callback) {
                log.add(name);
                if (answers) {
                    callback.onSuccess(null);
                }
            }
        };
    }

    /**
     * Final callback for processMessages: it logs done on success and "failed" plus the code on
     * failure, and ignores progress.
     */
    private Callback<Void> done() {
        return new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                log.add("done");
            }

            @Override
            public void onException(String code, String reason) {
                log.add("failed " + code);
            }

            @Override
            public void onProgress(Void data, int progress) {
            }
        };
    }

    @Test
    public void readTasksRunBeforeWriteTasksAndASilentTaskTimesOut() {
        MsgProcessManager manager = new MsgProcessManager();
        manager.addTask(task("decrypt", true), true);
        manager.addTask(task("silent", false), true);
        manager.addTask(task("store", true), false);
        IMsgProcessHost host = new IMsgProcessHost() {
        };

        // Decrypt logs and answers, and silent logs and never answers, so right after the call the
        // log holds two entries and store has not run yet.
        manager.processMessages(Collections.emptyList(), host, done());
        assertEquals(2, log.size());

        // Advancing the main looper 300 ms lets the manager's timeout for the silent task fire.
        // The chain then runs store and the final callback, and no failure entry appears in
        // between.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("store", log.get(2));
        assertEquals("done", log.get(3));
        // getTask finds a task by the name its getName returns.
        assertEquals("store", manager.getTask("store").getName());
    }

    @Test
    public void coopBadgesComeFromTheServerAndAreKept() {
        BadgeObject badge = new BadgeObject();
        badge.sourceKey = "cooperate_feeds";
        badge.count = 3;
        // The loader reads this row; count 3 is what both the callback result and the badge
        // manager must show afterwards.
        LocalServer.getInstance().table("im.badges").put("cooperate_feeds", badge);
        final List<BadgeObject> got = new ArrayList<>();

        CoopBadgeLoader.INSTANCE.loadCoopBadges(new Callback<List<BadgeObject>>() {
            @Override
            public void onSuccess(List<BadgeObject> result) {
                got.addAll(result);
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(List<BadgeObject> data, int progress) {
            }
        });
        // The load answers through the main looper, so got stays empty until the looper is idled.
        ShadowLooper.idleMainLooper();

        assertEquals(3, got.get(0).count);
        // After the callback, the badge manager holds the loaded badge under its source key.
        assertEquals(3, BadgeManager.INSTANCE.getBadge("cooperate_feeds").count);
    }

    @Test
    public void customMembersAreFoundByTypeAndUnreadableJsonGivesNone() {
        ConversationImpl conversation = new ConversationImpl("c1", 2);
        // The helper matches each entry's mType against the enum. The entry matching TEACHER has
        // count 2, and STUDENT matches neither entry.
        conversation.extension.put("customMemberCount", "[{\"mType\":2,\"mCount\":5},{\"mType\":1,\"mCount\":2}]");

        ConvCustomMemberObject teacher = ConversationExtKtKt.findCustomMember(conversation, CustomUnreadTypeEnum.TEACHER);
        assertEquals(2, teacher.mCount);
        assertNull(ConversationExtKtKt.findCustomMember(conversation, CustomUnreadTypeEnum.STUDENT));

        // Text that is not JSON makes getCustomMembers return null instead of throwing.
        conversation.extension.put("customMemberCount", "not json");
        assertNull(ConversationExtKtKt.getCustomMembers(conversation));
    }
}
