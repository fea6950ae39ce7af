package unnamed;

import com.alibaba.android.dingtalk.feedscore.onecircle.model.ComposedPostObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The circle's posts that the user wrote and that are not yet sent, in the order they were written. */
public final class PostManager {
    private static final PostManager INSTANCE = new PostManager();
    private final PostQueue queue = new PostQueue();

    private PostManager() {
    }

    public static PostManager getInstance() {
        return INSTANCE;
    }

    public PostQueue getQueue() {
        return queue;
    }

    /** The waiting, sending and failed posts. */
    public static final class PostQueue {
        private final List<ComposedPostObject> posts = new CopyOnWriteArrayList<>();

        public void add(ComposedPostObject post) {
            posts.add(post);
        }

        public List<ComposedPostObject> getPosts() {
            return posts;
        }

        /** Puts a failed post back to wait for sending (status 0), clearing its error; force also retries a post that is not failed. */
        public void retry(long id, boolean force) {
            for (ComposedPostObject post : posts) {
                if (post.getId() == id && (force || post.getStatus() == 5)) {
                    post.setStatus(0);
                    post.setProgress(0f);
                    post.setErrorMessage(null);
                }
            }
        }

        public void delete(long id) {
            for (ComposedPostObject post : posts) {
                if (post.getId() == id) {
                    posts.remove(post);
                }
            }
        }
    }
}
