/*
 * Shows one category's posts in a RecyclerView under a strip of the user's unsent posts.
 * ProfessionCirclePresenter does the fetching and answers through showCategoryContents or
 * getCategoryContentsError. The first page is fetched in onCreate, and each later page is
 * requested when a scroll state change finds the list at its bottom while the presenter reports
 * more for this category. Results go into the shared contents list, which the adapter reads
 * directly: a first page replaces it and a load-more appends to it.
 */
package com.alibaba.android.dingtalk.circle.profession;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.CCPopWindowObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.presenter.ProfessionCirclePresenter;
import com.alibaba.android.dingtalk.circle.profession.template.view.IPostContentView;
import com.alibaba.android.dingtalk.circle.profession.template.viewholder.MateTemplateViewHolder;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IPostActionCallback;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCirclePostActionView;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCirclePostsInProgressView;
import com.alibaba.android.dingtalk.circle.work.activity.CircleDetailActivity;

import java.util.ArrayList;
import java.util.List;
import unnamed.PostHolder;
import unnamed.PostManager;

import com.alibaba.android.rimet.R;

/**
 * A profession-circle category's feed (the extra "category_id"): its posts page by page from the
 * presenter, each with its title and its action bar; a post's comment opens the post to comment
 * on, and the end of the list loads the next page while there is one.
 */
public class ProfessionCircleFeedActivity extends Activity implements ProfessionCirclePresenter.IProfessionCircleView {
    public final List<ContentObject> contents = new ArrayList<>();
    private ProfessionCirclePresenter presenter;
    private ContentCategoryObject category;
    public RecyclerView list;
    /** The user's posts not yet sent (the post queue), above the feed. */
    public ProfessionCirclePostsInProgressView postsInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = new ContentCategoryObject();
        category.categoryId = getIntent().getStringExtra("category_id");
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new PostAdapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false only when the list cannot move further down,
                // that is, at its end. Every scroll state change at the end asks again, so hasMore
                // is the only gate against repeated requests.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMore(category.categoryId)) {
                    presenter.fetchContents(category, true, null);
                }
            }
        });
        postsInProgress = new ProfessionCirclePostsInProgressView(this, null);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(postsInProgress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the list all the height left under the strip of unsent
        // posts.
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
        // The presenter is created after the list and its adapter exist, so a callback that
        // arrives during the first fetch finds them ready.
        presenter = new ProfessionCirclePresenter(this);
        presenter.fetchContents(category, false, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the strip on each resume with a copy of the queue's current posts, so later
        // changes to the queue do not reach the view until the next resume.
        postsInProgress.setPosts(new ArrayList<>(PostManager.getInstance().getQueue().getPosts()));
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean isActive() {
        // Reports false once the activity is finishing or destroyed.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void showCategoryContents(String categoryId, List<ContentObject> contents, CCPopWindowObject popWindowObject, boolean isLoadMore, boolean fromCache) {
        // A first page clears the old posts. A null result then leaves the feed empty on a first
        // page, or unchanged on a load-more.
        if (!isLoadMore) {
            this.contents.clear();
        }
        if (contents != null) {
            this.contents.addAll(contents);
        }
        // Refreshes the whole list, since both the replace and the append go through this call.
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getCategoryContentsError(String categoryId, String errorCode, String errorMsg, boolean isLoadMore, boolean fromCache) {
        // An error only shows its message; the posts already shown stay as they are.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    private final class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** A card's kind: no pictures (0), one picture (1) or a grid of them (2). */
        @Override
        public int getItemViewType(int position) {
            ContentObject content = contents.get(position);
            // Any null step in the chain counts as no pictures.
            int photos = content.contentDetail == null || content.contentDetail.photoContent == null
                    || content.contentDetail.photoContent.photos == null ? 0 : content.contentDetail.photoContent.photos.size();
            // Caps the count at the grid kind: 0 pictures gives 0, 1 gives 1, and 5 gives min(5,
            // 2) = 2.
            return Math.min(photos, 2);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Builds rows in code with a fixed child order: the title at 0, the action bar at 1,
            // and the picture content at 2 only for kinds above 0. onBindViewHolder finds each
            // part by these indices.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(new TextView(parent.getContext()));
            row.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.profession_circle_post_action_view, row, false));
            if (viewType > 0) {
                row.addView(LayoutInflater.from(parent.getContext()).inflate(viewType == 1
                        ? R.layout.profession_circle_one_pic_content : R.layout.profession_circle_multi_pic_content, row, false));
            }
            // Each holder carries this feed's category id and the "feed" tag.
            return new MateTemplateViewHolder(row, category.categoryId, "feed");
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ContentObject content = contents.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(content.title);
            // Only rows with pictures have a third child. The holder's position is set before the
            // content view binds the post, so the content sees the current position and count.
            if (row.getChildCount() > 2) {
                ((MateTemplateViewHolder) holder).setPosition(position, contents.size());
                ((IPostContentView) row.getChildAt(2)).onBindPost(new PostHolder<>(content), (MateTemplateViewHolder) holder);
            }
            ProfessionCirclePostActionView bar = (ProfessionCirclePostActionView) row.getChildAt(1);
            bar.bindData(content);
            // A new callback is set on each bind so that it captures this row's post; a recycled
            // row would otherwise open the post it showed before.
            bar.setPostActionCallback(new IPostActionCallback() {
                @Override
                public void onCommentAction() {
                    // The comment action opens the post's detail page with the keyboard shown and
                    // marked as coming from the feed.
                    startActivity(new Intent(ProfessionCircleFeedActivity.this, CircleDetailActivity.class)
                            .putExtra("extra_post_id", content.postId)
                            .putExtra("extra_is_show_keyboard", true)
                            .putExtra("extra_from_feed", true));
                }

                @Override
                public void onShareAction() {
                    // the bar's share helper has shared the post
                }
            });
        }

        @Override
        public int getItemCount() {
            return contents.size();
        }
    }
}
