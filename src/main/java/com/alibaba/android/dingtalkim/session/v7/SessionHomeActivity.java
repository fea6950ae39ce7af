package com.alibaba.android.dingtalkim.session.v7;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.session.v7.view.SLinearLayout;

import unnamed.StringRes4;
import unnamed.ConversationItem;
import unnamed.ConversationNotifyUtils;
import unnamed.ConversationUtils3;
import unnamed.ShoppingAggregationManager;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list's home: its header with the group updates and all groups entries, over
 * which the two-step guide (SessionHomeGuideHelper) shows once the page is resumed.
 */
public class SessionHomeActivity extends Activity implements SessionHomeGuideHelper.FragmentHost {
    public SessionHomeGuideHelper guideHelper;
    private boolean resumed;
    /** The user's conversations, newest first, as the list shows them. */
    public final List<Conversation> conversations = new ArrayList<>();
    public RecyclerView list;
    private final ShoppingAggregationManager shopping = new ShoppingAggregationManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SLinearLayout header = new SLinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView groupUpdates = new TextView(this);
        groupUpdates.setText(StringRes4.dt_im_conv_tutorial_group_update_title);
        TextView allGroups = new TextView(this);
        allGroups.setText(StringRes4.dt_im_conv_tutorial_all_group_title);
        header.addView(groupUpdates);
        header.addView(allGroups);
        list = new RecyclerView(this);
        list.setLayoutManager(new ScrollSpeedLinearLayoutManger(this));
        list.setRecycledViewPool(new SessionRecycleViewPool());
        list.setAdapter(new ConversationAdapter());
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(header);
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
        guideHelper = new SessionHomeGuideHelper(groupUpdates, allGroups, header, this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        guideHelper.showIfNeeded();
        IMEngine.getIMService(ConversationService.class).listConversations(new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                // the shopping conversations fold under their entry conversation
                boolean folded = false;
                conversations.clear();
                for (Conversation conversation : result) {
                    if (shopping.isMemberConversation(conversation)) {
                        folded = true;
                    } else {
                        conversations.add(conversation);
                    }
                }
                list.getAdapter().notifyDataSetChanged();
                if (folded) {
                    shopping.getOrCreateEntryConversation(new Callback<Conversation>() {
                        @Override
                        public void onSuccess(Conversation entry) {
                            if (!conversations.contains(entry)) {
                                conversations.add(0, entry);
                                list.getAdapter().notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onException(String code, String reason) {
                        }

                        @Override
                        public void onProgress(Conversation data, int progress) {
                        }
                    });
                }
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(List<Conversation> data, int progress) {
            }
        }, 100, 0);
    }

    /** A row's mark beside its title, as the conversation's notify type asks. */
    static String markOf(Context context, Conversation conversation) {
        switch (ConversationNotifyUtils.getNotifyTypeWithExtras(conversation)) {
            case UNREAD_COUNT:
                return String.valueOf(conversation.unreadMessageCount());
            case NOTICE_RED:
                return context.getString(R.string.im_session_mark_red_dot);
            case SILENCE:
                return context.getString(R.string.im_session_mark_silence);
            case BIRTH_DAY:
                return context.getString(R.string.im_session_mark_birthday);
            case CHAT_GUIDE:
                return context.getString(R.string.im_session_mark_chat_guide);
            default:
                return "";
        }
    }

    /** The rows of the user's conversations: the title and its mark. */
    private final class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Conversation conversation = conversations.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            ConversationItem item = new ConversationItem();
            item.setConversation(new DingtalkConversation(conversation));
            ConversationUtils3.bindTitle((TextView) row.getChildAt(0), item);
            ((TextView) row.getChildAt(1)).setText(markOf(row.getContext(), conversation));
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        guideHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean isResume() {
        return resumed;
    }

    @Override
    public boolean isDestroy() {
        return isDestroyed();
    }
}
