package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.search.interactive.ISearchInteractiveCardInfo;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;

/**
 * A card in a search result: the page's activity, the container the card is shown in and the id of
 * the result that it stands for. The card is set up as it is made (initCard), then given its info.
 */
public abstract class BaseInteractiveCardView {
    /** The space (platform) that search cards are asked for in. */
    public static final String PLATFORM = "search";

    public final Activity activity;
    public final ViewGroup container;
    public final String id;
    public ISearchInteractiveCardInfo info;
    /** The card's width in dp. */
    public float widthDp;

    public BaseInteractiveCardView(@NonNull Activity activity, ViewGroup parent, @NonNull String id) {
        this.activity = activity;
        this.container = parent;
        this.id = id;
        initCard();
    }

    public abstract IMiniWidget getMiniWidget();

    public abstract void initCard();

    public abstract void setCardInfo(ISearchInteractiveCardInfo info);

    /** The request for the card: its id in the search space, with the info the result carries. */
    public CardRequestObject buildRequest(ISearchInteractiveCardInfo info) {
        CardRequestObject request = CardRequestObject.createObject(info.getCardId(), id, PLATFORM);
        request.mCardInfo = info;
        return request;
    }

    /** How the card renders: its mini app and widget, the view's width and the given height. */
    public CardRenderParams buildCardParams(ISearchInteractiveCardInfo info, float height) {
        CardRenderParams params = new CardRenderParams();
        params.miniAppId = info.getAppId(PLATFORM);
        params.widgetName = info.getWidgetName(PLATFORM);
        params.width = widthDp;
        params.height = height;
        params.uniqueId = info.getUniqueId();
        params.cardId = info.getCardId();
        params.appId = params.miniAppId;
        params.platform = PLATFORM;
        return params;
    }
}
