package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.CardWidget;
import com.alibaba.android.search.interactive.ISearchInteractiveCardInfo;
import com.alibaba.android.search.model.BaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A card in a search result: a card that comes without an id is kept locally and shown. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveCardViewTest {

    private static final class LocalCard implements ISearchInteractiveCardInfo {
        long cardId;
        String data;

        @Override
        public long getCardId() {
            return cardId;
        }

        @Override
        public void setCardId(long cardId) {
            this.cardId = cardId;
        }

        @Override
        public String getData() {
            return data;
        }

        @Override
        public String getAppId(String platform) {
            return "5000000003";
        }

        @Override
        public String getWidgetName(String platform) {
            return "weather";
        }

        @Override
        public void setLocalData(String localData) {
        }

        @Override
        public String getUniqueId() {
            return "result-1";
        }

        @Override
        public BaseModel getBaseModel() {
            return null;
        }

        @Override
        public float getHeight() {
            return 80f;
        }
    }

    @Test
    public void aLocalCardGetsAnIdAndIsShownThenUpdated() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        InteractiveCardView view = new InteractiveCardView(activity, container, "search_card");
        LocalCard card = new LocalCard();
        card.data = "{\"city\":\"Hangzhou\"}";

        view.setCardInfo(card);
        ShadowLooper.idleMainLooper();
        assertTrue(card.getCardId() > 0);
        assertSame(card, InteractiveCardDataSource.getInstance().getCardInfo(card.getCardId()));
        assertEquals(1, container.getChildCount());
        CardWidget widget = view.cardView;
        String shown = ((TextView) widget.getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("Hangzhou"));

        // the second info updates the same widget in place
        card.data = "{\"city\":\"Beijing\"}";
        view.setCardInfo(card);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertSame(widget, view.cardView);
        shown = ((TextView) widget.getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("Beijing"));
    }
}
