/*
 * Forwards each wave card call to the service given through setService. Each method reads the
 * volatile field once into a local, so a concurrent setService cannot swap the service between the
 * null check and the call. With no service set, the result depends on the method: fetches and
 * commands report a NestError "-1" to their callback, methods taking a WaveCardModelCallBack fail
 * through current() only when a callback is given, getCachedCardModel returns null, and the
 * listener and appearance calls do nothing.
 */
package unnamed;

import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.ServiceWaveCard;
import com.dingtalk.nest.wave_card.WaveCardModelListCallBack;
import com.dingtalk.nest.wave_card.WaveCardParam;

import java.util.ArrayList;

/** Holds the card service that the Nest module built (none while the module is down) and hands each call on to it. */
public class WaveCardServiceHolder extends WaveCardService {
    /**
     * Volatile, so a service set on one thread is seen by calls made on other threads.
     */
    private volatile ServiceWaveCard service;

    public void setService(ServiceWaveCard service) {
        this.service = service;
    }

    @Override
    public void asyncFetchCardInfoList(ArrayList<WaveCardParam> params, WaveCardModelListCallBack callBack) {
        ServiceWaveCard current = service;
        if (current == null) {
            // The failure is reported synchronously on the caller's thread, and callBack is used
            // without a null check, so it must not be null here.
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

    /** The service built now; a call while none is built fails or does nothing. */
    private ServiceWaveCard current(com.dingtalk.nest.wave_card.WaveCardModelCallBack callBack) {
        ServiceWaveCard current = service;
        // With a null callback there is no failure report, but the null return still keeps the
        // caller from forwarding.
        if (current == null && callBack != null) {
            callBack.onFailure(new NestError("-1", "wave card service is not built"));
        }
        return current;
    }

    @Override
    public com.dingtalk.nest.wave_card.WaveCardModel getCachedCardModel(WaveCardParam param) {
        ServiceWaveCard current = service;
        // Without a service this is the same null as a cache miss, so a caller cannot tell the two
        // apart.
        return current == null ? null : current.getCachedCardModel(param);
    }

    @Override
    public void sendAction(com.dingtalk.nest.wave_card.WaveCardActionParam param, com.dingtalk.nest.wave_card.WaveCardModelCallBack callBack) {
        ServiceWaveCard current = current(callBack);
        if (current != null) {
            current.sendAction(param, callBack);
        }
    }

    @Override
    public void sendInteractionRequest(WaveCardParam param, java.util.HashMap<String, String> data, com.dingtalk.nest.wave_card.WaveCardModelCallBack callBack) {
        ServiceWaveCard current = current(callBack);
        if (current != null) {
            current.sendInteractionRequest(param, data, callBack);
        }
    }

    @Override
    public void addCardListener(com.dingtalk.nest.wave_card.WaveCardModelChangeListener listener) {
        // A listener added while no service is set is not kept anywhere, so it is not registered
        // when a service arrives later.
        ServiceWaveCard current = service;
        if (current != null) {
            current.addCardListener(listener);
        }
    }

    @Override
    public void removeCardListener(com.dingtalk.nest.wave_card.WaveCardModelChangeListener listener) {
        ServiceWaveCard current = service;
        if (current != null) {
            current.removeCardListener(listener);
        }
    }

    @Override
    public void cardWillAppear(WaveCardParam param) {
        // Appearance events with no service set are dropped, not queued.
        ServiceWaveCard current = service;
        if (current != null) {
            current.cardWillAppear(param);
        }
    }

    @Override
    public void cardDidDisappear(WaveCardParam param) {
        ServiceWaveCard current = service;
        if (current != null) {
            current.cardDidDisappear(param);
        }
    }

    @Override
    public void clearCardMemoryLocalGeneratedData(com.dingtalk.nest.wave_card.WaveCardSpaceInfo spaceInfo, com.dingtalk.nest.wave_card.WaveCardModelCallBack callBack) {
        ServiceWaveCard current = current(callBack);
        if (current != null) {
            current.clearCardMemoryLocalGeneratedData(spaceInfo, callBack);
        }
    }
}
