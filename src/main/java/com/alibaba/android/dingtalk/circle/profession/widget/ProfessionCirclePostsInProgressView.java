/*
 * Shows a vertical list of queued posts that are waiting, sending, failed or finished, and lets
 * the user retry or delete each one. setPosts copies the given posts into the view's own list and
 * refreshes the inner adapter. For each row the adapter picks a status label and whether to show
 * the delete and retry buttons from the post's status code. Button taps go straight to the
 * PostManager queue by post id; the rows change only when setPosts is called again.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.circle.create.model.CreateFeedExtend;
import com.alibaba.android.dingtalk.feedscore.onecircle.model.ComposedPostObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppLogger;
import unnamed.StringResIds;
import unnamed.CollectionUtils4;
import unnamed.LayoutResIds;
import unnamed.ResIds;
import unnamed.FeedJsonParser;
import unnamed.PostManager;

/**
 * 显示正在发送中，等待发送，发送失败的动态列表
 */
public class ProfessionCirclePostsInProgressView extends RecyclerView {
    /**
     * Owned by the view and read by the adapter by position; setPosts replaces its contents rather
     * than the reference, so the adapter never needs to be rebound.
     */
    public List<ComposedPostObject> posts = new ArrayList<>();
    public PostInProgressAdapter adapter;


    /**
     * The only constructor takes attributes, so the view is built from layout XML; it installs a
     * vertical, non-reversed LinearLayoutManager and its single adapter.
     */
    public ProfessionCirclePostsInProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        adapter = new PostInProgressAdapter();
        setAdapter(adapter);
    }

    /**
     * 设置要显示的动态
     */
    public void setPosts(List<ComposedPostObject> postObjectList) {
        // Cleared first so an empty argument leaves no stale rows; elements are then copied, so
        // later changes to the caller's list do not show until setPosts runs again.
        posts.clear();

        if (CollectionUtils4.isEmpty(postObjectList)) {
            setVisibility(GONE);
        } else {
            posts.addAll(postObjectList);
            setVisibility(VISIBLE);
        }
        // Called in both branches, so a hidden list also drops its old rows.
        adapter.notifyDataSetChanged();
    }


    /**
     * 列表的适配器
     */
    public class PostInProgressAdapter extends RecyclerView.Adapter<PostInProgressAdapter.PostViewHolder> {

        public PostInProgressAdapter() {}

        @Override
        public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(LayoutResIds.item_profession_circle_post_in_progress_layout, parent, false);
            return new PostViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PostViewHolder holder, int position) {
            ComposedPostObject post = posts.get(position);
            int status = post.getStatus();
            // Stored on the holder because holders are recycled; onClick reads it to act on the
            // post currently shown rather than an earlier one.
            holder.post = post;
            // Statuses other than 0, 5 and 6 fall to the default label wherever it sits. That
            // branch hides the delete and retry buttons.
            switch (status) {
                // Status 0 is a post waiting to send, which the user may delete or retry.
                case 0:
                    holder.statusText.setText(StringResIds.dt_circle_post_to_send);
                    setActionsVisible(holder, true);
                    break;
                default:
                    // Progress is a fraction: 0.456 becomes (int) 45.6 = 45 and is shown as the
                    // sending label followed by 45%; the cast truncates, so 0.999 shows 99%.
                    holder.statusText.setText(String.format(Locale.getDefault(), "%s%d%%", getContext().getString(StringResIds.dt_circle_post_sending_progress), (int) (post.getProgress() * 100.0F)));
                    setActionsVisible(holder, false);
                    break;
                // Status 5 shows the failed label, joined to the post's error message as
                // label:message when that message is non-empty, and offers delete and retry.
                case 5:
                    String errorMessage = post.getErrorMessage();
                    if (TextUtils.isEmpty(errorMessage)) {
                        holder.statusText.setText(StringResIds.dt_circle_post_failed);
                    } else {
                        holder.statusText.setText(String.format("%s:%s", getContext().getString(StringResIds.dt_circle_post_failed), errorMessage));
                    }
                    setActionsVisible(holder, true);
                    break;
                // Status 6 reads isSubmissionType from the post's extra JSON: true shows the
                // checking label, while false, a null parse result or a logged parse exception
                // shows the success label; no actions are offered either way.
                case 6:
                    boolean isSubmitType = false;
                    try {
                        CreateFeedExtend feedExtend = FeedJsonParser.parse(post.getExtraJson(), CreateFeedExtend.CREATOR);
                        if (feedExtend != null) {
                            isSubmitType = feedExtend.isSubmissionType;
                        }
                    } catch (Exception e) {
                        AppLogger.e("parse submission type error:" + e.toString());
                    }
                    holder.statusText.setText(isSubmitType ? StringResIds.dt_circle_post_checking : StringResIds.dt_circle_post_succeed);
                    setActionsVisible(holder, false);
                    break;
            }

        }

        /**
         * Delete and retry always change visibility together.
         */
        public final void setActionsVisible(@NonNull PostViewHolder holder, boolean visible) {
            if (!visible) {
                holder.deleteButton.setVisibility(View.GONE);
                holder.retryButton.setVisibility(View.GONE);
            } else {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.retryButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }


        /**
         * Listens to its own delete and retry buttons; both act on the post stored by the most
         * recent onBindViewHolder.
         */
        public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public View deleteButton;
            public View retryButton;
            public TextView statusText;
            public ComposedPostObject post;

            public PostViewHolder(View itemView) {
                super(itemView);
                statusText = (TextView) itemView.findViewById(ResIds.tv_post_checking);
                deleteButton = itemView.findViewById(ResIds.tv_post_delete);
                retryButton = itemView.findViewById(ResIds.tv_post_retry);
                deleteButton.setOnClickListener(this);
                retryButton.setOnClickListener(this);
            }

            @Override
            public void onClick(final View v) {
                final int viewId = v.getId();
                if (viewId == ResIds.tv_post_retry) {
                    // The adapter is not touched here, so the row keeps its status until setPosts
                    // delivers a new list.
                    PostManager.getInstance().getQueue().retry(post.getId(), true);
                } else if (viewId == ResIds.tv_post_delete) {
                    PostManager.getInstance().getQueue().delete(post.getId());
                }
            }
        }
    }


}
