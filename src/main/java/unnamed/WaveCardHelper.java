/*
 * Serves wave cards from an in-memory map of the cards that posts carry, keyed by card instance
 * id, and hands every other request to the card service held by WaveCardServiceHolder. getInstance
 * sets that service again on each call before it returns the single shared instance. addLocalCard
 * fills the map, and getCachedCardModel and asyncFetchCardInfoList look ids up there first. Hits
 * are converted through toModel, and only misses go on to the service. The map is concurrent, so
 * adds and lookups from different threads can interleave.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.interactive.PCCardInfo;
import com.alibaba.android.dingtalk.wave.WaveCardSDKManager;
import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.WaveCardModel;
import com.dingtalk.nest.wave_card.WaveCardModelListCallBack;
import com.dingtalk.nest.wave_card.WaveCardParam;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The circle's wave card service: the cards that circle posts carry are answered from here, the
 * rest from the app's wave card service.
 */
public class WaveCardHelper extends WaveCardServiceHolder {
    private static final WaveCardHelper INSTANCE = new WaveCardHelper();
    /**
     * Keyed by the id that the card carries after addLocalCard; adding a card with an id already
     * present replaces the earlier card.
     */
    public final Map<Long, PCCardInfo> localCards = new ConcurrentHashMap<>();

    public static WaveCardHelper getInstance() {
        // The service is set again on every call, so the shared instance follows whatever service
        // the SDK manager returns at that moment.
        INSTANCE.setService(WaveCardSDKManager.getInstance().getService());
        return INSTANCE;
    }

    /** Keeps a post's card; a card made on the device gets a local id first. */
    public void addLocalCard(PCCardInfo cardInfo) {
        if (cardInfo == null) {
            return;
        }
        // A negative id is replaced before the put, so the card is stored and later found under
        // the id it now carries.
        if (cardInfo.getCardId() < 0) {
            cardInfo.setCardId(CardCacheSource.nextCardId());
        }
        localCards.put(cardInfo.getCardId(), cardInfo);
    }

    public static WaveCardModel toModel(PCCardInfo cardInfo) {
        WaveCardModel model = new WaveCardModel();
        model.cardInstanceId = cardInfo.getCardId();
        model.miniAppId = cardInfo.getAppId();
        model.widgetName = cardInfo.getWidgetName();
        model.version = cardInfo.getCardVersion();
        model.cardUniqueKey = cardInfo.getUniqueId();
        // Only non-null data is put, so a card without data gives a model with no "cardData" key
        // rather than a null entry; "localData" works the same way.
        if (cardInfo.getData() != null) {
            model.cardViewData.put("cardData", cardInfo.getData());
        }
        if (cardInfo.getLocalData() != null) {
            model.cardViewData.put("localData", cardInfo.getLocalData());
        }
        return model;
    }

    @Override
    public WaveCardModel getCachedCardModel(WaveCardParam param) {
        // A null param skips the map and goes straight to the service.
        PCCardInfo local = param == null ? null : localCards.get(param.getCardInstanceId());
        return local != null ? toModel(local) : super.getCachedCardModel(param);
    }

    @Override
    public void asyncFetchCardInfoList(ArrayList<WaveCardParam> params, WaveCardModelListCallBack callBack) {
        ArrayList<WaveCardModel> found = new ArrayList<>();
        ArrayList<WaveCardParam> remote = new ArrayList<>();
        // Splits the request: ids 5 and 9 with only 5 in the map give found [model of 5] and
        // remote [param of 9].
        for (WaveCardParam param : params) {
            PCCardInfo local = localCards.get(param.getCardInstanceId());
            if (local != null) {
                found.add(toModel(local));
            } else {
                remote.add(param);
            }
        }
        // When every id is local, the callback runs at once on the caller's thread and the service
        // is never asked.
        if (remote.isEmpty()) {
            callBack.onSucceed(found);
            return;
        }
        super.asyncFetchCardInfoList(remote, new WaveCardModelListCallBack() {
            @Override
            public void onSucceed(ArrayList<WaveCardModel> models) {
                // The local models come first and the service's models follow, so the order can
                // differ from the order of params.
                found.addAll(models);
                callBack.onSucceed(found);
            }

            @Override
            public void onFailure(NestError error) {
                // The local models already found are dropped; the caller gets only the error.
                callBack.onFailure(error);
            }
        });
    }
}
