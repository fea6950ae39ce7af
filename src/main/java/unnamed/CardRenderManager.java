package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;

import java.util.List;

/** Renders the chat's card messages ahead of the list (to learn their heights) and keeps the chat's card renderer. */
public final class CardRenderManager {
    public static final CardRenderManager instance = new CardRenderManager();
    private final CardRenderer renderer = CardFactory.INSTANCE.create();

    private CardRenderManager() {
    }

    /** The one manager. */
    public static final class Holder {
        private Holder() {
        }

        public static CardRenderManager getInstance() {
            return instance;
        }
    }

    public CardRenderer getRenderer() {
        return renderer;
    }

    /**
     * Renders the messages' cards off screen (in the app's context), so that their heights are known when the list
     * shows them; the callback hears once every card is measured or needs no render. newestFirst tells the order of
     * the messages.
     */
    public void preRender(boolean newestFirst, List<Message> messages, Callback<Void> callback) {
        InteractiveCardPreloader.preloadCards(AppContextHolder.getInstance().getContext(), messages, callback);
    }
}
