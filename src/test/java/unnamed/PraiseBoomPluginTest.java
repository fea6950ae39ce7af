package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.avbase.event.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The praise overlay: one at a time over the room, gone when dismissed. */
@RunWith(RobolectricTestRunner.class)
public class PraiseBoomPluginTest {
    @Test
    public void aBoomEventShowsOneOverlayThatARepeatReplaces() throws InterruptedException {
        FrameLayout room = new FrameLayout(RuntimeEnvironment.getApplication());
        PraiseBoomPlugin plugin = new PraiseBoomPlugin(room);

        plugin.onEvent(Event.UI_REFRESH_PLAYER, null);
        assertEquals(0, room.getChildCount());

        plugin.onEvent(Event.UI_SHOW_PRAISE_BOOM, null);
        LottieAnimationView first = plugin.getBoomView();
        assertEquals(1, room.getChildCount());
        assertSame(first, room.getChildAt(0));
        for (int i = 0; i < 100 && first.getComposition() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(first.getComposition());

        plugin.onEvent(Event.UI_SHOW_PRAISE_BOOM, null);
        assertEquals(1, room.getChildCount());
        assertNotSame(first, room.getChildAt(0));

        plugin.dismissBoomAnimation();
        plugin.dismissBoomAnimation();
        assertEquals(0, room.getChildCount());
        assertNull(plugin.getBoomView());
    }
}
