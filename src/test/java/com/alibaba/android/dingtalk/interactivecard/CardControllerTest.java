/*
 * Tests CardController with a card whose data arrives after its view is made. The model is seeded
 * in "interactive_cards" under instance id 6006, a controller is taken for the key "im_test" and
 * resumed, and createCard returns a CardWidget that starts out not ready, showing an empty view
 * that reports taps to the listener. Once background work has loaded the card, the widget renders
 * it and the controller maps the params' uniqueId to the instance id. disposeController for the
 * same key then drops the widgets and that mapping.
 */
package com.alibaba.android.dingtalk.interactivecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.rimet.BackgroundWork;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CardRenderParams;

/** A business type's card controller: a card view made before its data, filled when the data comes. */
@RunWith(RobolectricTestRunner.class)
public class CardControllerTest {

    @Test
    public void aCardViewWaitsEmptyThenShowsTheCardAndDisposes() throws Exception {
        InteractiveCardModel model = new InteractiveCardModel();
        model.cardInstanceId = 6006L;
        model.version = 1L;
        model.miniAppId = "approval";
        model.widgetName = "ApprovalCard";
        model.cardData = "{\"state\":\"pending\"}";
        // The table key, 6006, is the same id that CardRequestObject.createObject asks for.
        LocalServer.getInstance().table("interactive_cards").put(6006L, model);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardController controller = CardController.getInstance("im_test");
        // The controller is resumed before the card is requested.
        controller.resume();
        // A copy-on-write list accepts adds from any thread while the test reads it.
        List<String> events = new CopyOnWriteArrayList<>();
        CardRenderParams params = new CardRenderParams();
        // "msg-1" is the key that getCardInstanceId is called with later.
        params.uniqueId = "msg-1";
        CardWidget widget = controller.createCard(activity, CardRequestObject.createObject(6006, "im"), params,
                new CardController.CardEventListener() {
                    @Override
                    public void onSizeChanged(float width, float height) {
                    }

                    @Override
                    public void onException(String type, int code, String msg, boolean isOnRef) {
                        events.add("exception " + code);
                    }

                    @Override
                    public void onErrorViewClicked() {
                        events.add("retry");
                    }
                });
        assertFalse(widget.isReady());
        // Until the data arrives, the widget's last child is an empty text view; tapping it calls
        // onErrorViewClicked at once, recorded as "retry".
        TextView empty = (TextView) widget.getChildAt(widget.getChildCount() - 1);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        assertEquals("retry", events.get(0));

        // Blocks until the widget is ready or the card-store work has finished.
        BackgroundWork.until(widget::isReady, BackgroundWork.CARD_STORE);
        assertTrue(widget.isReady());
        assertEquals(View.GONE, empty.getVisibility());
        String shown = ((TextView) widget.getChildAt(0)).getText().toString();
        // The rendered card is child 0, and its text starts with the widget name and includes the
        // state from cardData.
        assertTrue(shown, shown.startsWith("ApprovalCard") && shown.contains("pending"));
        assertEquals(Long.valueOf(6006), controller.getCardInstanceId("msg-1"));

        CardController.disposeController("im_test");
        // Disposing by key empties the controller's widget list and removes the "msg-1" mapping,
        // so the lookup returns null.
        assertTrue(controller.cardWidgets.isEmpty());
        assertEquals(null, controller.getCardInstanceId("msg-1"));
    }
}
