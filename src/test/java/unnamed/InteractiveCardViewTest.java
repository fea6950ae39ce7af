/*
 * Opens the search-result card page through the launcher test helper and inspects its card view. A
 * card given without an id gets a positive id, is registered in the data source under that id, and
 * is rendered as one widget in the container. Setting new card info with new data redraws that
 * same widget instead of adding another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.CardWidget;
import com.alibaba.android.search.interactive.SearchInteractiveCardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A card in a search result: a card that comes without an id is kept locally and shown. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveCardViewTest {

    @Test
    public void aLocalCardGetsAnIdAndIsShownThenUpdated() {
        com.alibaba.android.dingtalk.interactivecard.InteractiveCardActivity page = (com.alibaba.android.dingtalk.interactivecard.InteractiveCardActivity)
                com.alibaba.android.rimet.LauncherTest.open("Cards: search result card");
        // Binding the card finishes on the main looper, so the looper is idled before the view is
        // inspected.
        ShadowLooper.idleMainLooper();
        InteractiveCardView view = page.searchCard;
        SearchInteractiveCardInfo card = (SearchInteractiveCardInfo) view.info;
        FrameLayout container = (FrameLayout) view.container;
        assertTrue(card.getCardId() > 0);
        // The data source returns the very object the view shows, looked up by the assigned id.
        assertSame(card, InteractiveCardDataSource.getInstance().getCardInfo(card.getCardId()));
        assertEquals(1, container.getChildCount());
        CardWidget widget = view.cardView;
        // The widget's first child is the text that shows the card data; passing it as the assert
        // message prints it on failure.
        String shown = ((TextView) widget.getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("Hangzhou"));

        // the result's card again, with new data, updates the same widget in place
        SearchInteractiveCardInfo again = new SearchInteractiveCardInfo("result-1", "5000000003", "weather", "{\"city\":\"Beijing\"}", 80f);
        view.setCardInfo(again);
        ShadowLooper.idleMainLooper();
        // Child count and widget identity are unchanged, while the text below shows the new city.
        assertEquals(1, container.getChildCount());
        assertSame(widget, view.cardView);
        shown = ((TextView) widget.getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("Beijing"));
    }
}
