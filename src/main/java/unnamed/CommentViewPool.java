/*
 * Keeps one shared cache of comment text views, held in separate lists keyed by an integer type,
 * so views can be reused instead of built again. Callers get a view for a type through obtainView,
 * which takes a pooled view or creates a new one. They later hand it back with recycleView, which
 * clears its per-use state before appending it to that type's list. clearType drops a whole list,
 * and getPool is the shared lookup that creates lists on demand.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleCommentTextView;

import java.util.ArrayList;
import java.util.List;

@UiThread
public class CommentViewPool {

    public static CommentViewPool instance;
    /**
     * These are read only when a view is created, so changing textSize or maxLines affects new
     * views, not ones already pooled.
     */
    public float textSize = 14f;
    public int maxLines = 3;
    /**
     * Maps each type key to its spare views; a list appears once a type is obtained or recycled
     * and is removed by clearType.
     */
    public SparseArray<List<ProfessionCircleCommentTextView>> viewPool = new SparseArray<>();

    private CommentViewPool() {
    }

    public synchronized static CommentViewPool getInstance() {
        if (instance == null) {
            instance = new CommentViewPool();
        }

        return instance;
    }

    public ProfessionCircleCommentTextView obtainView(View parent, int typeCache) {
        List<ProfessionCircleCommentTextView> textViews = getPool(typeCache, true);
        // An empty pool falls back to a new view, which is null when the parent or its context is
        // null.
        if (textViews.size() == 0) {
            return createCommentView(parent);
        }

        // Taking index 0 while recycleView appends at the end makes reuse first-in first-out:
        // recycle A then B for type 1, and the next obtain returns A.
        ProfessionCircleCommentTextView commentView = textViews.remove(0);
        // The color is reapplied on every reuse; size, max lines and ellipsize are kept from when
        // the view was created.
        commentView.setTextColor(ResourceUtils.getColor(ColorRes.ui_common_level1_base_color));

        return commentView;
    }

    public final ProfessionCircleCommentTextView createCommentView(View parent) {
        if (parent == null || parent.getContext() == null) {
            AppLogger.e("createCommentView error: parent null");
            return null;
        }
        ProfessionCircleCommentTextView commentView = new ProfessionCircleCommentTextView(parent.getContext());
        commentView.setTextColor(ResourceUtils.getColor(ColorRes.ui_common_level1_base_color));
        commentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        commentView.setMaxLines(maxLines);
        commentView.setEllipsize(TextUtils.TruncateAt.END);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        commentView.setLayoutParams(layoutParams);
        return commentView;
    }

    public void recycleView(ProfessionCircleCommentTextView textView, int typeCache) {
        if (textView == null) {
            return;
        }
        textView.setText("");
        textView.setOnClickListener(null);
        textView.setTag(null);
        // Only the top margin is reset; the width, height and other margins set at creation stay
        // as they were.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = 0;
        }
        textView.setLayoutParams(layoutParams);
        List<ProfessionCircleCommentTextView> textViews = getPool(typeCache, true);
        textViews.add(textView);
    }

    public void clearType(int typeCache) {
        List<ProfessionCircleCommentTextView> textViews = getPool(typeCache, false);
        if (textViews != null) {
            textViews.clear();
            viewPool.remove(typeCache);
        }
    }

    public final List<ProfessionCircleCommentTextView> getPool(int typeCache, boolean create) {
        List<ProfessionCircleCommentTextView> textViews = viewPool.get(typeCache);
        if (textViews == null && create) {
            textViews = new ArrayList<>();
            viewPool.put(typeCache, textViews);
        }

        return textViews;
    }
}
