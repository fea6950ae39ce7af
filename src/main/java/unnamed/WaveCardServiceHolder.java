package unnamed;

import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.ServiceWaveCard;
import com.dingtalk.nest.wave_card.WaveCardModelListCallBack;
import com.dingtalk.nest.wave_card.WaveCardParam;

import java.util.ArrayList;

/** Holds the card service that the Nest module built (none while the module is down) and hands each call on to it. */
public class WaveCardServiceHolder extends WaveCardService {
    private volatile ServiceWaveCard service;

    public void setService(ServiceWaveCard service) {
        this.service = service;
    }

    @Override
    public void asyncFetchCardInfoList(ArrayList<WaveCardParam> params, WaveCardModelListCallBack callBack) {
        ServiceWaveCard current = service;
        if (current == null) {
            callBack.onFailure(new NestError("-1", "wave card service is not built"));
        } else {
            current.asyncFetchCardInfoList(params, callBack);
        }
    }

    @Override
    public void sendCommand(com.dingtalk.nest.wave_card.WaveCardCommandParam param, com.dingtalk.nest.wave_card.WaveCardCommandCallBack callBack) {
        ServiceWaveCard current = service;
        if (current == null) {
            callBack.onFailure(new NestError("-1", "wave card service is not built"));
        } else {
            current.sendCommand(param, callBack);
        }
    }
}
