/*
 * Tests the reaction strip under chat messages, both on the chat screen opened from the launcher
 * and through a TopicInteractionAdapter built directly on that page. Its items are one chip per
 * sample emotion, a "…" slot when the topic has more, and a final entry that plays an animation
 * the first time the message shows. The entry's state lives in the message's memory cache and
 * local extras under the animation keys. The chat view model's emotion level gates the animation.
 * A rebind carries that state to the new message. A config switch picks the v2 entry, which
 * inflates its animation only when it is due.
 */
package com.alibaba.android.dingtalkim.topic.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.topic.object.TopicInteractionObject;
import com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject;
import com.alibaba.android.dingtalkim.viewmodel.ChatViewModel;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.ViewModelLocator;

/** The topic reaction strip under a message of the chat screen ("IM: chat screen"). */
@RunWith(RobolectricTestRunner.class)
public class TopicInteractionAdapterTest {
    private Conversation chat;
    private ChatMsgActivity page;

    @Before
    public void setUp() throws Exception {
        // The chat with Lee and its signed-in user come from the interactive card test's shared
        // setup.
        chat = InteractiveCardViewHolderTest.signedInChatWithLee();
        page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
    }

    @After
    public void signOut() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * The text message is built by the engine's message builder, and the looper is idled so the
     * send completes before it is used.
     */
    private Message sent(String text) {
        Message message = IMEngine.getIMService(MessageBuilder.class).buildTextMessage(text);
        message.sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        return message;
    }

    /**
     * Builds a topic with id 7 whose chips count i + 2: the first emotion has 2, the second 3, and
     * each lists uids 1 and 2. hasMore feeds the "…" slot.
     */
    private static TopicInteractionObject topic(int hasMore, String... emotions) {
        TopicInteractionObject topic = new TopicInteractionObject();
        topic.mTopicId = 7L;
        topic.mHasMoreEmotionNames = hasMore;
        topic.sampleEmotions = new java.util.ArrayList<>();
        for (int i = 0; i < emotions.length; i++) {
            TopicSampleEmotionsObject emotion = new TopicSampleEmotionsObject();
            emotion.emotionName = emotions[i];
            emotion.count = i + 2;
            emotion.uids = Arrays.asList(1L, 2L);
            topic.sampleEmotions.add(emotion);
        }
        return topic;
    }

    /**
     * A holder is created for the position's view type under a FrameLayout of the page and then
     * bound, so each call yields a fresh holder.
     */
    private BaseTopicInteractionViewHolder bound(TopicInteractionAdapter adapter, int position) {
        BaseTopicInteractionViewHolder holder = adapter.createViewHolder(new FrameLayout(page),
                adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theChatShowsTheReactionsThatTheTopicServerHoldsUnderTheMessagesRow() {
        Message liked = sent("lunch?");
        sent("ok");
        // Here the counts come from the server's sets: Like has users 2 and 3, giving "Like 2"; OK
        // has user 2, giving "OK 1".
        LocalServer.getInstance().table("im.topicTextEmotions").put(liked.messageId() + "/Like", new java.util.LinkedHashSet<>(Arrays.asList(2L, 3L)));
        LocalServer.getInstance().table("im.topicTextEmotions").put(liked.messageId() + "/OK", new java.util.LinkedHashSet<>(Arrays.asList(2L)));
        // A new chat screen is opened so it loads the reactions that were just seeded.
        ChatMsgActivity chat = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        chat.getMsgListView().measure(0, 0);
        chat.getMsgListView().layout(0, 0, 1080, 1920);

        com.alibaba.android.dingtalkim.adapters.ChatItemAdapter.TopicTextMsgViewHolder row =
                (com.alibaba.android.dingtalkim.adapters.ChatItemAdapter.TopicTextMsgViewHolder) chat.getMsgListView().getViewByPosition(0).getTag();
        assertEquals("lunch?", row.textView.getText().toString());
        // a chip for each emotion with its count, and the entry
        assertEquals(3, row.topicAdapter.getItemCount());
        assertEquals("Like 2", ((TopicEmotionViewHolder) bound(row.topicAdapter, 0)).emotionText.getText().toString());
        assertEquals("OK 1", ((TopicEmotionViewHolder) bound(row.topicAdapter, 1)).emotionText.getText().toString());
        // a message without reactions is a plain row
        assertEquals(com.alibaba.android.dingtalkim.adapters.ChatItemAdapter.TextMsgViewHolder.class,
                chat.getMsgListView().getViewByPosition(1).getTag().getClass());
    }

    @Test
    public void showsAChipPerEmotionTheMoreSlotAndAnEntryThatAnimatesOnceAndOpensTheMenu() {
        Message message = sent("hello");
        TopicInteractionAdapter adapter = new TopicInteractionAdapter(page);
        // hasMore of 1 with two emotions gives four items: Like at 0, OK at 1, "…" at 2 and the
        // entry at 3.
        adapter.bindMessage(message, topic(1, "Like", "OK"));

        assertEquals(4, adapter.getItemCount());
        assertEquals("Like 2", ((TopicEmotionViewHolder) bound(adapter, 0)).emotionText.getText().toString());
        assertEquals("OK 3", ((TopicEmotionViewHolder) bound(adapter, 1)).emotionText.getText().toString());
        assertEquals("…", ((TopicEmotionViewHolder) bound(adapter, 2)).emotionText.getText().toString());

        // the entry plays its animation the first time the message shows, then shows the text
        TopicEmotionEntryViewHolder entry = (TopicEmotionEntryViewHolder) bound(adapter, 3);
        assertEquals(View.VISIBLE, entry.lottieView.getVisibility());
        assertEquals(View.GONE, entry.emotionText.getVisibility());
        // The first bind of the entry marks the message as shown in its local extras.
        assertEquals("1", message.localExtras().get("msg_emotion_show_animation_status"));
        // Setting animating to "0" stands for a finished animation, so the next bind shows the
        // text instead.
        message.putMemoryCache("msg_emotion_show_animating", "0");
        TopicEmotionEntryViewHolder again = (TopicEmotionEntryViewHolder) bound(adapter, 3);
        assertEquals(View.VISIBLE, again.emotionText.getVisibility());
        assertEquals(View.GONE, again.lottieView.getVisibility());

        // a tap on the entry opens the message's menu over it
        page.setContentView(again.itemView);
        again.emotionText.performClick();
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        assertTrue(menu.isShowing());
    }

    @Test
    public void anEntryAnimationCancelledMidPlayShowsTheTextAgain() {
        Message message = sent("hello");
        TopicInteractionAdapter adapter = new TopicInteractionAdapter(page);
        // Without a more slot, one emotion gives two items, with the entry at position 1.
        adapter.bindMessage(message, topic(0, "Like"));
        TopicEmotionEntryViewHolder entry = (TopicEmotionEntryViewHolder) bound(adapter, 1);
        assertEquals(View.VISIBLE, entry.lottieView.getVisibility());

        // the row is on screen, and its animation is cancelled mid-play
        page.setContentView(entry.itemView);
        entry.lottieView.cancelAnimation();
        // The end of a cancelled animation is handled from the looper, so 100 ms of looper time is
        // run before the check.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, entry.emotionText.getVisibility());
        assertEquals(View.GONE, entry.lottieView.getVisibility());
    }

    @Test
    public void noEmotionsHideTheStripAndALevelAboveZeroNeitherAnimatesNorMarksTheMessage() {
        Message message = sent("quiet");
        TopicInteractionAdapter adapter = new TopicInteractionAdapter(page);
        // A topic with no emotions gives an empty strip even when hasMore is 1, and so does a null
        // topic.
        adapter.bindMessage(message, topic(1));
        assertEquals(0, adapter.getItemCount());
        adapter.bindMessage(message, null);
        assertEquals(0, adapter.getItemCount());

        // A level above 0 on the page's chat view model keeps the entry from animating.
        ViewModelLocator.INSTANCE.get(page, ChatViewModel.class).getEmotionLevel().setValue(1);
        adapter.bindMessage(message, topic(0, "Like"));
        assertEquals(2, adapter.getItemCount());
        TopicEmotionEntryViewHolder entry = (TopicEmotionEntryViewHolder) bound(adapter, 1);
        assertEquals(View.VISIBLE, entry.emotionText.getVisibility());
        assertEquals(View.GONE, entry.lottieView.getVisibility());
        // At that level the message is not marked as shown, so it can still animate later.
        assertNull(message.getMemoryCache("msg_emotion_show_animation_status"));
    }

    @Test
    public void aRebindCarriesTheAnimationStateOverToTheNewMessage() {
        Message first = sent("first");
        Message second = sent("second");
        TopicInteractionAdapter adapter = new TopicInteractionAdapter(page);
        adapter.bindMessage(first, topic(0, "Like"));
        bound(adapter, 1);
        // The state that bound(first) set is carried over: second gets status "1" and animating
        // "1" without being bound itself.
        adapter.bindMessage(second, topic(0, "Like"));
        assertEquals("1", second.getMemoryCache("msg_emotion_show_animation_status"));
        assertEquals("1", second.getMemoryCache("msg_emotion_show_animating"));
        // the new message counts as shown: its entry does not play the animation again
        TopicEmotionEntryViewHolder entry = (TopicEmotionEntryViewHolder) bound(adapter, 1);
        assertEquals(View.GONE, entry.lottieView.getVisibility());
        assertEquals(View.VISIBLE, entry.emotionText.getVisibility());
    }

    @Test
    public void theV2EntryInflatesItsAnimationOnlyWhenItIsDueAndKeepsTheTextsRoom() {
        // The switch picks the v2 entry holder. The finally block turns it off so other tests get
        // the original entry.
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .update("im", "emotion_entry_opt_v2_android", "true");
        try {
            Message message = sent("v2");
            TopicInteractionAdapter adapter = new TopicInteractionAdapter(page);
            adapter.bindMessage(message, topic(0, "Like"));
            ViewModelLocator.INSTANCE.get(page, ChatViewModel.class).getEmotionLevel().setValue(1);
            TopicEmotionEntryViewHolderV2 quiet = (TopicEmotionEntryViewHolderV2) bound(adapter, 1);
            // At level 1 the v2 holder has not inflated its animation view yet.
            assertNull(quiet.lottieView);
            assertEquals(View.VISIBLE, quiet.entryText.getVisibility());

            // the level turning 0 plays the shown entry's animation at once
            ViewModelLocator.INSTANCE.get(page, ChatViewModel.class).getEmotionLevel().setValue(0);
            assertNotNull(quiet.lottieView);
            assertEquals(View.VISIBLE, quiet.lottieView.getVisibility());
            // The text becomes INVISIBLE rather than GONE, so it keeps its room while the
            // animation plays.
            assertEquals(View.INVISIBLE, quiet.entryText.getVisibility());
        } finally {
            com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                    .update("im", "emotion_entry_opt_v2_android", "false");
        }
    }
}
