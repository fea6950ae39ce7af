/*
 * Tests ProfessionCirclePresenter's paging against a server table of 25 posts, ids 1 to 25, stored
 * under both "hot" and "new". A fake view records each showCategoryContents call as "<category>[
 * cache][ more] <count> from <first postId>" or "none", and each error as "<category> <code>". A
 * page holds 20 posts, so a refresh shows 1 to 20, a load more shows 21 to 25, and hasMore then
 * turns false. Kept first pages outlive a presenter, which the "hot" tests rely on; "new" is used
 * where nothing may be kept. Every fetch is followed by a looper idle.
 */
package com.alibaba.android.dingtalk.circle.profession.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.CCPopWindowObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardEventSender;

/** The profession-circle feed tab's paging: refresh, load more, the kept first page and errors. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionCirclePresenterTest {
    private final List<String> shown = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    /**
     * Always reports active, so every result the presenter sends is recorded.
     */
    private final ProfessionCirclePresenter.IProfessionCircleView view = new ProfessionCirclePresenter.IProfessionCircleView() {
        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void showCategoryContents(String categoryId, List<ContentObject> contents, CCPopWindowObject popWindow,
                                         boolean isLoadMore, boolean fromCache) {
            // For example, a load more of posts 21 to 25 for "new" is recorded as "new more 5 from
            // 21".
            shown.add(categoryId + (fromCache ? " cache" : "") + (isLoadMore ? " more " : " ")
                    + (contents == null ? "none" : contents.size() + " from " + contents.get(0).postId));
        }

        @Override
        public void getCategoryContentsError(String categoryId, String errorCode, String errorMsg, boolean isLoadMore, boolean fromCache) {
            errors.add(categoryId + " " + errorCode);
        }
    };

    private static ContentCategoryObject category(String id) {
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = id;
        return category;
    }

    @Before
    public void storeContents() {
        LocalServer.getInstance().reset();
        List<ContentObject> contents = new ArrayList<>();
        // 25 posts give one full page of 20 and a second page of 5.
        for (long id = 1; id <= 25; id++) {
            ContentObject content = new ContentObject();
            content.postId = id;
            contents.add(content);
        }
        LocalServer.getInstance().table("circle.category.contents").put("hot", contents);
        // the first pages that the data source keeps outlive a test: this tab is never kept
        LocalServer.getInstance().table("circle.category.contents").put("new", contents);
    }

    @Test
    public void theFeedFromTheLauncherShowsTheCategorysPostsAndACommentOpensThePost() {
        com.alibaba.android.dingtalk.circle.profession.ProfessionCircleFeedActivity feed =
                (com.alibaba.android.dingtalk.circle.profession.ProfessionCircleFeedActivity) com.alibaba.android.rimet.LauncherTest.open("IM: profession circle feed");
        ShadowLooper.idleMainLooper();
        // The feed's first load holds one page of 20.
        assertEquals(20, feed.contents.size());
        androidx.recyclerview.widget.RecyclerView list = feed.list;
        // Measure and layout make the RecyclerView create item views; without them getChildAt(0)
        // would have no child to return.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCirclePostActionView bar =
                (com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCirclePostActionView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(1);
        bar.commentButton.performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(feed).getNextStartedActivity();
        assertEquals(com.alibaba.android.dingtalk.circle.work.activity.CircleDetailActivity.class.getName(), next.getComponent().getClassName());
        // Opens post 1's detail with the keyboard requested.
        assertEquals(1L, next.getLongExtra("extra_post_id", -1L));
        assertTrue(next.getBooleanExtra("extra_is_show_keyboard", false));
    }

    @Test
    public void aTabRefreshesThenLoadsPagesOfTwentyUntilTheEnd() {
        ProfessionCirclePresenter presenter = new ProfessionCirclePresenter(view);
        ContentCategoryObject hot = category("new");
        presenter.fetchContents(hot, false, null);
        // a second fetch while the first is out is dropped
        presenter.fetchContents(hot, false, null);
        ShadowLooper.idleMainLooper();
        // A request id is recorded for the category once its refresh returns.
        assertNotNull(CardEventSender.getInstance().getRequestId("new"));
        assertTrue(presenter.hasMore("new"));

        presenter.fetchContents(hot, true, null);
        ShadowLooper.idleMainLooper();
        // The five-post page was short of 20, so no further page is expected.
        assertFalse(presenter.hasMore("new"));
        // A load more past the end still reaches the view, with null contents.
        presenter.fetchContents(hot, true, null);
        ShadowLooper.idleMainLooper();
        // Only three entries, so the duplicate refresh added nothing.
        assertEquals(List.of("new 20 from 1", "new more 5 from 21", "new more none"), shown);
        // A category never fetched defaults to having more.
        assertTrue(presenter.hasMore("unknown"));
    }

    @Test
    public void aNewPresenterShowsTheKeptFirstPageBeforeTheServersAndACachedTabReadsOnlyThat() {
        // This first presenter leaves the first page of "hot" kept for later presenters.
        new ProfessionCirclePresenter(view).fetchContents(category("hot"), false, null);
        ShadowLooper.idleMainLooper();
        shown.clear();

        new ProfessionCirclePresenter(view).fetchContents(category("hot"), false, null);
        ShadowLooper.idleMainLooper();
        // A new presenter shows the kept page, marked cache, before the server's fresh one.
        assertEquals(List.of("hot cache 20 from 1", "hot 20 from 1"), shown);

        shown.clear();
        ContentCategoryObject restored = category("hot");
        // A tab flagged isCache reads only the kept page, and no server result follows.
        restored.isCache = true;
        ProfessionCirclePresenter presenter = new ProfessionCirclePresenter(view);
        presenter.fetchContents(restored, false, null);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("hot cache 20 from 1"), shown);
        // a second refresh of the cached tab reads the kept page again
        presenter.fetchContents(restored, false, null);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("hot cache 20 from 1", "hot cache 20 from 1"), shown);
    }

    @Test
    public void aFailedFetchIsReportedAndTheTabMayFetchAgain() {
        ProfessionCirclePresenter presenter = new ProfessionCirclePresenter(view);
        ContentCategoryObject hot = category("hot");
        presenter.fetchContents(hot, false, null);
        ShadowLooper.idleMainLooper();
        // the server refuses the next page's cursor
        presenter.requests.get("hot").setNextCursor("not-a-cursor");
        presenter.fetchContents(hot, true, null);
        ShadowLooper.idleMainLooper();
        // The refused cursor is reported once, as code 400.
        assertEquals(List.of("hot 400"), errors);

        // A refresh after the failure is not dropped, and it starts again at post 1.
        presenter.fetchContents(hot, false, null);
        ShadowLooper.idleMainLooper();
        assertEquals("hot 20 from 1", shown.get(shown.size() - 1));
    }
}
