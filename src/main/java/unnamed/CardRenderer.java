package unnamed;

import android.app.Activity;

import com.alibaba.wukong.im.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Counts the chat's card renders by the cards' app ids (the cards themselves are drawn by their widgets). */
public class CardRenderer {
    private final Map<String, Integer> boundByApp = new ConcurrentHashMap<>();

    /** A card message of the app is bound to a row. */
    public void onMessageBound(String appId) {
        if (appId != null) {
            boundByApp.merge(appId, 1, Integer::sum);
        }
    }

    /** A row renders its message's card in the mode; showHeader tells whether the card's header shows. */
    public void render(Activity activity, Message message, int mode, Object cardInfo, boolean showHeader) {
        onMessageBound(InteractiveCardPreloader.getCardAppId(message));
    }
}
