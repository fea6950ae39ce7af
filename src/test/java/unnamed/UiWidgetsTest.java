/*
 * Tests several small UI helpers one by one: the month title formatter, ViewFadeHelper, the
 * MuteStateManager instance, the later-handle shortcut and RevealAnimUtils. Timed behaviour is
 * checked by advancing the main looper by a set time. The shortcut test sets its ShortcutManager
 * entry back at its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.dingtalkbase.widgets.views.calendarview.data.CalendarDay;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The month title, the reveal of an activity, the fade helper, the mute state of pages and the later-handle shortcut. */
@RunWith(RobolectricTestRunner.class)
public class UiWidgetsTest {

    @Test
    public void monthTitleIsTheMonthAndYear() {
        Locale before = Locale.getDefault();
        // The default locale is shared by the whole JVM, so it is set to English for the expected
        // text and restored in finally, even when the assert fails.
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("March 2024", new MonthTitleFormatter().format(new CalendarDay(2024, 3, 1)).toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void fadeSlidesInOverTwoHundredMillisAndHidesAtOnceWhileRunning() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        view.setVisibility(View.GONE);
        ViewFadeHelper fade = new ViewFadeHelper();
        // Showing a gone view starts the fade, and hiding it while that runs leaves it gone at
        // once. After 200 ms its alpha is 1 and its translation 0.
        fade.show(view, 40);
        assertTrue(fade.isAnimating());
        fade.hide(view, 40);
        assertEquals(View.GONE, view.getVisibility());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1f, view.getAlpha(), 0.001f);
        assertEquals(0f, view.getTranslationY(), 0.001f);
    }

    @Test
    public void muteStateFollowsTheLastPageThatSetIt() {
        MuteStateManager mute = MuteStateManager.getInstance();
        // Page 3 turns mute on and becomes the page holding the state. Destroying a different
        // page, 7, clears the page id to -1 but leaves mute on.
        mute.setMuteState(3, true);
        assertTrue(mute.isMuted());
        assertEquals(3, mute.pageId);
        mute.onPageDestroy(7);
        assertEquals(-1, mute.pageId);
        assertTrue(mute.isMuted());
    }

    @Test
    public void laterHandleShortcutOpensItsPageWithItsState() {
        LaterHandleShortcut shortcut = new LaterHandleShortcut();
        assertEquals("Later", shortcut.getTitles().title);
        assertEquals("Handle later", shortcut.getTitles().normalTitle);
        // The state is 0 until ShortcutManager marks id 105 as added, and 1 after. The page
        // started by the shortcut carries 105 as the id query parameter of its URI.
        assertEquals(0, shortcut.getState());
        ShortcutManager.getInstance().setAdded(105L, true);
        assertEquals(1, shortcut.getState());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shortcut.openShortcut(activity);
        assertEquals("105", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("id"));
        // The added mark is set back on the shared ShortcutManager instance, so the shortcut's
        // state reads 0 again.
        ShortcutManager.getInstance().setAdded(105L, false);
    }

    @Test
    public void revealShowsTheContentAfterLayoutAndCloseCollapsesItBeforeFinishing() {
        Activity opened = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = opened.getWindow().getDecorView();
        // Reveal keeps the decor invisible until a global layout is dispatched. After 300 ms the
        // mask is gone and the content is fully opaque.
        RevealAnimUtils.revealContent(opened, 10, 10);
        assertEquals(View.INVISIBLE, decor.getVisibility());
        View mask = decor.findViewById(ActivityIdRes.bg_mask_view);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, decor.getVisibility());
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, mask.getVisibility());
        assertEquals(1f, opened.findViewById(android.R.id.content).getAlpha(), 0.001f);

        // Hiding shows the mask again, and the activity finishes only after 300 ms, with the decor
        // invisible by then.
        RevealAnimUtils.hideContent(opened, 10, 10);
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertFalse(opened.isFinishing());
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(opened.isFinishing());
        assertEquals(View.INVISIBLE, decor.getVisibility());

        // with no origin, or no mask to collapse, the activity finishes at once
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // An activity that was never revealed, and a hide from the origin 0,0, both finish at
        // once.
        RevealAnimUtils.hideContent(plain, 10, 10);
        assertTrue(plain.isFinishing());
        Activity noOrigin = Robolectric.buildActivity(Activity.class).setup().get();
        RevealAnimUtils.revealContent(noOrigin, 10, 10);
        RevealAnimUtils.hideContent(noOrigin, 0, 0);
        assertTrue(noOrigin.isFinishing());
    }
}
