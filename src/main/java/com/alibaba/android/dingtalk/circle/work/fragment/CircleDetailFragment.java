/*
 * Shows one work circle post's text and a plain list of its comment texts, with an input for a
 * comment or a reply. newInstance stores the arguments, and onViewCreated reads them. The
 * replied-to comment sets the input hint, the keyboard flag focuses the input, and a given post is
 * shown at once. Either way the post is fetched again by id and its comments listed through
 * CircleIService. showPost stores each post that arrives and tells the listener about it.
 */
package com.alibaba.android.dingtalk.circle.work.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.feedscore.idl.objects.SNCommentObject;
import com.alibaba.android.dingtalk.feedscore.idl.objects.SNPostObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.rimet.R;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.CircleIService;
import unnamed.ServiceLocator;

/**
 * One post of the work circle with its comments. The post comes with the arguments or is fetched
 * by its id; its host is told once the post is there.
 */
public class CircleDetailFragment extends DingtalkBaseFragment {
    /**
     * These keys are shared by newInstance and onViewCreated; renaming one on only one side loses
     * the value.
     */
    private static final String ARG_ESSENTIAL = "essential";
    private static final String ARG_POST = "post";
    private static final String ARG_POST_ID = "post_id";
    private static final String ARG_SHOW_KEYBOARD = "show_keyboard";
    private static final String ARG_COMMENT = "comment";

    /** The host of the post page. */
    public interface CircleDetailListener {
        void onPostDataReceived(SNPostObject post);

        void setShieldVisibility(boolean visible);

        void onDelete(SNPostObject post);
    }

    private CircleDetailListener listener;
    /**
     * Set only by showPost, so it stays null until a post has been shown; the fetch's error path
     * relies on that.
     */
    private SNPostObject post;
    private ArrayAdapter<String> comments;
    private EditText commentInput;

    /** A page of the post (given, or fetched by its id), with the keyboard up and the comment replied to. */
    public static CircleDetailFragment newInstance(boolean essential, SNPostObject post, long postId, boolean showKeyboard,
                                                   SNCommentObject comment) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ESSENTIAL, essential);
        // The post and the comment go in as Serializable values, and either may be null.
        args.putSerializable(ARG_POST, post);
        args.putLong(ARG_POST_ID, postId);
        args.putBoolean(ARG_SHOW_KEYBOARD, showKeyboard);
        args.putSerializable(ARG_COMMENT, comment);
        fragment.setArguments(args);
        return fragment;
    }

    /** Sets the host that hears of the post. */
    public void setCircleDetailListener(CircleDetailListener listener) {
        this.listener = listener;
    }

    /** Puts the keyboard away before the page is left. */
    public void hideKeyboard() {
        // Does nothing before the view is created or once the fragment has no context.
        if (commentInput != null && getContext() != null) {
            InputMethodManager input = (InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (input != null) {
                input.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
            }
            commentInput.clearFocus();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_detail_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments an empty Bundle is read, so both flags are false, the post and comment
        // are null and the id is -1.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        comments = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) view.findViewById(R.id.circle_comment_list)).setAdapter(comments);
        commentInput = view.findViewById(R.id.circle_comment_input);
        SNCommentObject repliedTo = (SNCommentObject) args.getSerializable(ARG_COMMENT);
        if (repliedTo != null) {
            // The hint puts the replied-to comment's text into the dt_circle_reply_to format
            // string.
            commentInput.setHint(getString(R.string.dt_circle_reply_to, repliedTo.content));
        }
        if (args.getBoolean(ARG_SHOW_KEYBOARD)) {
            commentInput.requestFocus();
        }
        SNPostObject given = (SNPostObject) args.getSerializable(ARG_POST);
        // A given post's own id wins over ARG_POST_ID. With neither, -1 is still sent to both
        // service calls.
        long postId = given != null ? given.postId : args.getLong(ARG_POST_ID, -1L);
        if (given != null) {
            // Showing the given post now keeps the page filled while the fetch below runs. When
            // the fetch succeeds, showPost runs again and the listener hears twice.
            showPost(given);
        }
        // Answers can arrive after the view is gone; showPost checks getView and returns.
        ServiceLocator.get(CircleIService.class).getPost(postId, new RequestHandler<SNPostObject>() {
            @Override
            public void onSuccess(SNPostObject result) {
                showPost(result);
            }

            @Override
            public void onException(String code, String reason) {
                AppLog.warn("circle post " + postId + " failed: " + code + " " + reason);
                // The not-found text is set only if no post was ever shown. For example, a given
                // post that was shown stays on screen when its refresh fails.
                if (getView() != null && post == null) {
                    ((TextView) getView().findViewById(R.id.circle_post_content)).setText(R.string.dt_circle_post_not_found);
                }
            }
        });
        ServiceLocator.get(CircleIService.class).listComments(postId, new RequestHandler<List<SNCommentObject>>() {
            @Override
            public void onSuccess(List<SNCommentObject> result) {
                // Clearing first makes each answer replace the list rather than add to it; a null
                // result leaves the list empty.
                comments.clear();
                if (result != null) {
                    for (SNCommentObject comment : result) {
                        comments.add(comment.content);
                    }
                }
            }

            @Override
            public void onException(String code, String reason) {
                AppLog.warn("circle comments " + postId + " failed: " + code + " " + reason);
            }
        });
    }

    private void showPost(SNPostObject result) {
        // A null post, or a view already torn down, leaves the page and the stored post unchanged
        // and the listener uncalled.
        if (result == null || getView() == null) {
            return;
        }
        post = result;
        ((TextView) getView().findViewById(R.id.circle_post_content)).setText(result.content);
        if (listener != null) {
            // The listener hears each arriving post, and the shield is made visible each time.
            listener.onPostDataReceived(result);
            listener.setShieldVisibility(true);
        }
    }
}
