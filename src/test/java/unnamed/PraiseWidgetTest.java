/*
 * Builds a PraiseWidget on a bare activity and drives it through its view model's live data: the
 * like count, the owner flag, the play permission and visibility. After each value is set, clicks
 * on the like button check whether the count and the listener move.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The like widget: the live's count shown, a tap adds a like unless the user may not like, and hiding it. */
@RunWith(RobolectricTestRunner.class)
public class PraiseWidgetTest {

    @Test
    public void aTapAddsALikeOnlyWhileTheUserMayLike() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(room);
        PraiseViewModel model = new PraiseViewModel(null);
        PraiseWidget widget = new PraiseWidget(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT), null, model);
        final List<Long> heard = new ArrayList<>();
        widget.setPraiseListener(heard::add);

        model.getPraiseCountData().setValue(5L);
        container.findViewById(LiveResIds.praise_button).performClick();
        // A tap adds one to the shown count of 5, updates the count text and calls the listener
        // once.
        assertEquals(6L, widget.getPraiseCount());
        assertEquals("6", ((TextView) container.findViewById(LiveResIds.praise_count)).getText().toString());
        assertEquals(1, heard.size());

        PlayPermissionResult refused = new PlayPermissionResult();
        refused.allowed = false;
        model.getPlayPermissionResultData().setValue(refused);
        // With permission refused, the tap adds nothing.
        container.findViewById(LiveResIds.praise_button).performClick();
        model.getOwnerData().setValue(true);
        model.getPlayPermissionResultData().setValue(null);
        container.findViewById(LiveResIds.praise_button).performClick();
        // As owner with no permission result, the tap between these lines also adds nothing, so
        // the count stays at 6.
        assertEquals(6L, widget.getPraiseCount());

        model.getVisibleData().setValue(false);
        // Hiding through the model makes the view INVISIBLE, not GONE, so it keeps its space in
        // the layout.
        assertEquals(View.INVISIBLE, widget.widgetView.getVisibility());
    }
}
