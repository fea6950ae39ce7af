/*
 * Hosts one interactive card widget in a search container. initCard must run before the first
 * setCardInfo, because createCardView uses the CardController it obtains. setCardInfo assigns a
 * card id when missing, creates and attaches the widget on the first call and updates it
 * afterwards, then logs and reports timing. Card callbacks with valid data trigger an action and a
 * click tracking event; other card events are only logged.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardWidget;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.search.interactive.ISearchInteractiveCardInfo;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;

public class InteractiveCardView extends BaseInteractiveCardView implements CardController.CardEventListener, CardController.CardCallbackListener {
    /**
     * Set in initCard; null until then.
     */
    public CardController cardController;

    /**
     * Created on the first setCardInfo and reused for every later update.
     */
    public CardWidget cardView;

    public InteractiveCardView(@NonNull Activity activity, ViewGroup parent, @NonNull String id) {
        super(activity, parent, id);
    }

    @Override
    public IMiniWidget getMiniWidget() {
        if (cardView == null) {
            return null;
        }
        return cardView.getMiniWidget();
    }

    @Override
    public void initCard() {
        // Screen width in pixels converted to dp and kept in the inherited widthDp field.
        widthDp = ActivityUtils.toDp(activity, ActivityUtils.getScreenWidth(activity));
        // The controller is looked up by the id given at construction.
        cardController = CardController.getInstance(id);
        cardController.setDataSource(InteractiveCardDataSource.getInstance());
    }

    @Override
    public void setCardInfo(ISearchInteractiveCardInfo info) {
        this.info = info;
        if (info == null) {
            return;
        }
        // A card id of zero or below counts as unassigned: a new id comes from CardIdGenerator and
        // the info is cached in the shared InteractiveCardDataSource.
        if (info.getCardId() <= 0) {
            info.setCardId(CardIdGenerator.next());
            InteractiveCardDataSource.getInstance().cacheCard(info);
            MsgLog.e("InteractiveCardView.cacheCardInfo:id=%s,cardId=%s", info.getUniqueId(), info.getCardId());
        }

        ISearchInteractiveCardInfo newInfo = info;

        //设置日志跟踪
        if (newInfo instanceof TraceableCardInfo && newInfo.getBaseModel() != null) {
            // Only traceable infos with a base model get that model's log UUID copied onto their
            // tracker.
            LogTracker logTracker = ((TraceableCardInfo) newInfo).getLogTracker();
            if (logTracker != null) {
                logTracker.setLogUuid(newInfo.getBaseModel().getLogUUID());
            }
        }


        // elapsedRealtime is monotonic, so the measured cost is unaffected by wall-clock changes.
        long ts = SystemClock.elapsedRealtime();
        float newHeight = newInfo.getHeight();

        // Because cardView is kept, setCardInfo adds the widget to the container only once; later
        // calls send a fresh request and params to the same widget.
        if (cardView == null) {
            cardView = createCardView(activity, newInfo, newHeight);
            attachCardView(cardView);
        } else {
            CardRequestObject requestObject = buildRequest(newInfo);
            cardView.update(requestObject, buildCardParams(newInfo, newHeight));
        }

        MsgLog.e("InteractiveCardView.setData:cost=%s,appId=%s,widget=%s,id=%s,cardId=%s,height=%s",
                (SystemClock.elapsedRealtime() - ts), newInfo.getAppId(), newInfo.getWidgetName(), newInfo.getUniqueId(), newInfo.getCardId(), newInfo.getHeight());

        // The duration is measured again here, so it also includes the logging step above.
        SearchTracker.getInstance().customEvent("search_interactive_card_create", MapUtils.of(
                "dur", SystemClock.elapsedRealtime() - ts,
                "appid", newInfo.getAppId(),
                "widget", newInfo.getWidgetName(),
                "id", newInfo.getUniqueId(),
                "cardId", newInfo.getCardId()
        ));
    }

    public final void attachCardView(CardWidget cardView) {
        if (cardView == null) {
            return;
        }
        // With no container the widget exists but is not shown; otherwise it fills the width and
        // wraps its content height.
        if (container != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(cardView.getView(), params);
        }
    }

    public final CardWidget createCardView(@NonNull Activity activity, @NonNull ISearchInteractiveCardInfo info, float height) {
        CardRequestObject requestObject = buildRequest(info);
        CardWidget cardWidget = cardController.createCard(activity, requestObject, buildCardParams(info, height), this);

        // Registering this view routes the card's callback data to onCallbackData.
        cardWidget.setCallbackListener(this);
        return cardWidget;
    }

    @Override
    public void onCallbackData(String cardId, JSONObject data) {
        MsgLog.e("InteractiveCardView.onCallbackData:cardId=%s,data=%s", cardId, data);
        //解析data
        CardCallbackData resultData = new CardCallbackData(data, info);
        // Data that CardCallbackData rejects is ignored, with neither an action nor tracking.
        if (resultData.isValid()) {
            //执行点击
            resultData.perform(activity);
            // 点击跟踪
            if (!TextUtils.isEmpty(resultData.getClickTrace())) {
                // 透传点击跟踪
                SearchTracker.getInstance().click(resultData.getClickTrace(), resultData.getClickArgs());
            } else if (info != null && info.getBaseModel() != null) {
                // Without an explicit click trace, a search-result click is reported from the
                // sub-event id and the info's item log model.
                SearchTracker.getInstance().searchResultClick(resultData.getSubEventId(), info.getBaseModel().getItemLogModel());
            }
        }
    }

    @Override
    public void onException(String uniqueId, int errorCode, String errorMessage, boolean canRetry) {
        // Errors are only logged; nothing here retries, even when canRetry is true.
        MsgLog.e("InteractiveCardView.onException:uniqueId=%s,errorCode=%s,errorMessage=%s,canRetry=%s", uniqueId, errorCode, errorMessage, canRetry);
    }

    @Override
    public void onErrorViewClicked() {
        MsgLog.e("InteractiveCardView.onErrorViewClicked:");
    }

    @Override
    public void onSizeChanged(float width, float height) {
        MsgLog.e("InteractiveCardView.onSizeChange:w=%s,h=%s", width, height);
    }
}
