package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.dingtalk.nest.wave_card.ServiceWaveCard;
import com.dingtalk.nest.wave_card.WaveCardModel;
import com.dingtalk.nest.wave_card.WaveCardParam;

import java.util.ArrayList;
import java.util.HashMap;

/** The wave card core's request of a card, from the app's card request. */
public final class WaveCardParamUtils {
    private WaveCardParamUtils() {
    }

    public static WaveCardParam buildCardParam(CardRequestObject request) {
        return buildCardParamWithExtras(request, null);
    }

    public static WaveCardParam buildCardParamWithExtras(CardRequestObject request, HashMap<String, String> extras) {
        HashMap<String, String> spaceContext = request.spaceContext == null ? new HashMap<String, String>() : new HashMap<>(request.spaceContext);
        WaveCardParam param = new WaveCardParam(request.cardInstanceId, request.spaceTypeCode, request.spaceId, spaceContext,
                new ArrayList<Long>(), extras == null ? new HashMap<String, String>() : extras);
        param.orgId = request.orgId;
        param.platformBizId = request.platformBizId;
        param.distributePlatform = request.platform;
        return param;
    }

    /** The card that the service holds for the request, or null when it must be fetched. */
    public static WaveCardModel findCachedModel(ServiceWaveCard service, WaveCardParam param) {
        return IntParseUtils.getCardModel(service, param);
    }
}
