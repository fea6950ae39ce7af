/*
 * Builds a SessionFragment that lists conversations in a plain ListView. Each onStart asks the IM
 * ConversationService for conversations, and the success callback runs show. show copies the
 * result and lets the inherited conversationFilter prune first the raw list and then the display
 * list. It then refills both the adapter, which holds names, and the parallel shown list, which
 * holds conversations. A click maps the row position back through shown, so the two lists must
 * keep the same length and order.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.base.fragments.SessionFragment;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.List;

/** Makes the conversation list that IM screens embed. */
public final class SessionFragmentFactory {
    private SessionFragmentFactory() {
    }

    public static SessionFragment createSessionFragment() {
        return new ConversationListFragment();
    }

    /**
     * The signed-in user's conversations, newest first, through the fragment's filter; a tap hands
     * the conversation to the click listener.
     */
    public static class ConversationListFragment extends SessionFragment {
        /**
         * Kept index-aligned with the adapter's rows: row i shows the name of shown.get(i), which
         * the click handler relies on.
         */
        private final List<Conversation> shown = new ArrayList<>();
        private ArrayAdapter<String> adapter;
        private TextView emptyView;

        @Override
        public int getLayoutId() {
            return R.layout.im_conversation_list;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ListView list = view.findViewById(R.id.im_conversation_list);
            adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, item, position, id) -> {
                if (conversationClickListener != null) {
                    conversationClickListener.onClick(shown.get(position));
                }
            });
            emptyView = view.findViewById(R.id.im_conversation_list_empty);
        }

        @Override
        public void onStart() {
            super.onStart();
            reloadData();
        }

        @Override
        public void reloadData() {
            // Partial results from onProgress are ignored and failures are only logged, so the
            // rows from the last successful load stay on screen.
            IMEngine.getIMService(ConversationService.class).listConversations(new Callback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> result) {
                    show(result);
                }

                @Override
                public void onException(String code, String reason) {
                    ImLogger.warn("ConversationList", "list failed ", code, " ", reason);
                }

                @Override
                public void onProgress(List<Conversation> data, int progress) {
                }
            }, Integer.MAX_VALUE, 0);
        }

        private void show(List<Conversation> conversations) {
            // A result that arrives before onViewCreated has built the adapter is dropped.
            if (adapter == null) {
                return;
            }
            // Copied so that filter can remove entries from its own list without touching the
            // service's result.
            List<Conversation> list = new ArrayList<>(conversations);
            List<DingtalkConversation> display = new ArrayList<>();
            if (conversationFilter != null) {
                conversationFilter.filter(list);
            }
            for (Conversation conversation : list) {
                display.add(DingtalkConversation.castToDisplay(conversation));
            }
            if (conversationFilter != null) {
                conversationFilter.filterDisplay(display);
            }
            // Both lists are cleared and refilled together from display, keeping positions
            // aligned. The empty view shows only when emptyViewVisible is set and no rows remain,
            // for example when a filter drops every conversation.
            shown.clear();
            adapter.clear();
            for (DingtalkConversation item : display) {
                shown.add(item.mConversation);
                adapter.add(ConversationUtils.getDisplayName(item));
            }
            emptyView.setVisibility(emptyViewVisible && shown.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
