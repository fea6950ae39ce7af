package unnamed;

import android.view.View;

/** Decides whether a long press on a card is taken by the card (true) or left to the chat's message menu. */
public interface LongClickInterceptor {
    boolean intercept(View view);
}
