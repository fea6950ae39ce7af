/*
 * Shows a recorded live stream as a chat card. Binding parses the message into a LiveRecordDo and
 * compares its cid with the message's conversation. A match fills the in-conversation card with
 * cover, title, date, duration and anchor nickname; otherwise a shared card shows the cover,
 * title, a summary line and the source conversation name. Nickname and conversation name come from
 * asynchronous lookups when not cached. The record is stored last as the card's tag, which the
 * profile callback checks and the click handler reads to open playback.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.LiveRecordDo;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.CallbackWrapper;
import unnamed.ChatItemLayouts;
import unnamed.CardViewIds;
import unnamed.DateUtils2;
import unnamed.ImLogger2;
import unnamed.MessageContentHelper;
import unnamed.StringRes4;
import unnamed.StringUtils4;

public class LiveCardRecordViewHolder extends AbsUserMsgHolder implements View.OnClickListener {
    public View liveCardLayout;
    public ImageView coverImageView;
    public TextView titleTextView;
    public TextView dateTextView;
    public TextView durationTextView;
    public TextView nickTextView;
    public View shareCardLayout;
    public ImageView shareCoverImageView;
    public TextView shareTitleTextView;
    public TextView shareSummaryTextView;
    public TextView shareFromTextView;

    public LiveCardRecordViewHolder(boolean isSelf) {
        super(isSelf);
    }

    @Override
    public int getLayoutId() {
        // isMine picks the outgoing or incoming chat bubble around the card.
        return isMine ? ChatItemLayouts.chatting_item_to : ChatItemLayouts.chatting_item_from;
    }

    @Override
    public int getCardLayoutId() {
        return ChatItemLayouts.chatting_item_live_card_record;
    }

    @Override
    public void initContentViews(Activity activity, View view) {
        // All lookups go through cardView; both card variants live in the same inflated layout.
        liveCardLayout = cardView.findViewById(CardViewIds.layout_live_card);
        coverImageView = (ImageView) cardView.findViewById(CardViewIds.iv_cover);
        titleTextView = (TextView) cardView.findViewById(CardViewIds.tv_title);
        dateTextView = (TextView) cardView.findViewById(CardViewIds.tv_date);
        durationTextView = (TextView) cardView.findViewById(CardViewIds.tv_duration);
        nickTextView = (TextView) cardView.findViewById(CardViewIds.tv_nick);
        shareCardLayout = cardView.findViewById(CardViewIds.layout_live_card2);
        shareCoverImageView = (ImageView) cardView.findViewById(CardViewIds.iv_cover2);
        shareTitleTextView = (TextView) cardView.findViewById(CardViewIds.tv_title2);
        shareSummaryTextView = (TextView) cardView.findViewById(CardViewIds.tv_summary2);
        shareFromTextView = (TextView) cardView.findViewById(CardViewIds.tv_from2);
        // The whole card is the click target, and onClick reads the record from its tag.
        cardView.setOnClickListener(LiveCardRecordViewHolder.this);
    }

    @Override
    public void bindMessage(final Activity activity, Message message, int position) {
        // A null activity returns before anything is touched, so the views keep their previous
        // content.
        if (activity == null) {
            return;
        }

        Object msg = MessageContentHelper.parseContent(message);
        if (!(msg instanceof LiveRecordDo)) {
            // Clearing the tag makes the click handler and pending profile callbacks ignore this
            // holder.
            cardView.setTag(null);
            return;
        }

        final LiveRecordDo record = (LiveRecordDo) msg;
        String title = StringUtils4.concat(getString(StringRes4.dt_lv_live_record_prefix), record.title);
        ImageMagician artifact = (ImageMagician) Doraemon.getArtifact("IMAGE");
        // A record whose cid equals the hosting conversation's id is shown as the local card; any
        // other, including a message with no conversation, is shown as a share.
        final boolean isSame = message.conversation() != null && TextUtils.equals(record.cid, message.conversation().conversationId());
        if (isSame) {
            liveCardLayout.setVisibility(View.VISIBLE);
            shareCardLayout.setVisibility(View.GONE);
            artifact.setImageDrawable(coverImageView, record.coverUrl, null);
            titleTextView.setText(title);
            dateTextView.setText(DateUtils2.formatDate(record.timeStamp));
            durationTextView.setText(DateUtils2.formatDuration(record.duration));
        } else {
            liveCardLayout.setVisibility(View.GONE);
            shareCardLayout.setVisibility(View.VISIBLE);
            artifact.setImageDrawable(shareCoverImageView, record.coverUrl, null);
            shareTitleTextView.setText(title);
        }

        final long anchorId = record.anchorId;
        // A cached profile is applied right away; otherwise it is fetched, with the callback
        // wrapped against the activity.
        UserProfileObject userProfile = ContactInterface.getInstance().getCachedUserProfile(anchorId);
        if (userProfile != null) {
            if (isSame) {
                nickTextView.setText(userProfile.nick);
            } else {
                shareSummaryTextView.setText(formatSubtitle(record, userProfile.nick));
            }
        } else {
            ContactInterface.getInstance().getUserProfile(anchorId, CallbackWrapper.wrap(new ApiEventListener<UserProfileObject>() {
                @Override
                public void onDataReceived(UserProfileObject user) {
                    // Only a profile whose uid matches the requested anchor is applied, while the card still shows this record.
                    if (user != null && user.uid == anchorId && cardView.getTag() == record) {
                        if (isSame) {
                            nickTextView.setText(user.nick);
                        } else {
                            shareSummaryTextView.setText(LiveCardRecordViewHolder.this.formatSubtitle(record, user.nick));
                        }
                    }
                }

                @Override
                public void onException(String errorCode, String errorMsg) {
                    ImLogger2.error("im", null, StringUtils4.concat("LiveCardRecordViewHolder getUserProfile failed, code=", errorCode, ", reason=" + errorMsg));
                }

                @Override
                public void onProgress(Object object, int progress) {
                }
            }, ApiEventListener.class, activity));
        }

        // Only shared cards need the source conversation's title. A result is applied only when
        // its id matches the record's cid, and failures are ignored.
        if (!isSame) {
            final String cid = record.cid;
            IMEngine.getIMService(ConversationService.class).getConversation(
                    CallbackWrapper.wrap(new Callback<Conversation>() {
                        @Override
                        public void onSuccess(Conversation conversation) {
                            if (conversation != null && TextUtils.equals(cid, conversation.conversationId())) {
                                shareFromTextView.setText(AppContextHolder.get().getContext().getString(StringRes4.share_from, conversation.title()));
                            }
                        }

                        @Override
                        public void onProgress(Conversation conversation, int progress) {}
                        @Override
                        public void onException(String code, String reason) {}
                    }, Callback.class, activity), cid);
        }

        // The tag is set last, after every view is filled; the profile callback checks it by
        // identity against the record it was started for.
        cardView.setTag(record);
    }

    /**
     * Joins date, duration and nickname with two spaces, e.g. date, duration and "Amy" become
     * "<date>  <duration>  Amy".
     */
    public final String formatSubtitle(LiveRecordDo record, String nick) {
        return StringUtils4.concat(DateUtils2.formatDate(record.timeStamp),
                "  ", DateUtils2.formatDuration(record.duration),
                "  ", nick);
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof LiveRecordDo)) {
            return;
        }
        // The click is tracked before the liveness and playUrl checks, so it is counted even when
        // nothing opens.
        CallbackWrapper.getTracker().ctrlClicked("im_lv_record_card_click");

        final LiveRecordDo l = (LiveRecordDo) v.getTag();
        if (!ActivityUtils.isAlive(context) || TextUtils.isEmpty(l.playUrl)) {
            return;
        }

        // Playback opens with the record's url, key, uuid, cid and title, and the rewriter adds a
        // flag to the launch intent.
        LiveInterface.getInstance().openLiveWithParams(context, l.playUrl, l.key, l.uuid, l.cid, l.title, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra("intent_key_live_record_check", true);
                return intent;
            }
        });
    }
}
