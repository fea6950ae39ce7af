/*
 * Presents a wave card's model and parameters through the CardInfo interface. Identity and timing
 * values come straight from WaveCardModel, and the context comes from WaveCardParam. The data
 * getters read string entries by fixed key from the model's card view data map, and parse JSON or
 * an int where the interface needs an object or a number. Each of these getters returns null or 0
 * when that map is null. Nothing is cached, so every call reads the model again.
 */
package com.alibaba.android.dingtalk.wave.card;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.dingtalk.nest.wave_card.WaveCardModel;
import com.dingtalk.nest.wave_card.WaveCardParam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import unnamed.CardInfoDefaults;
import unnamed.IntParseUtils;
import unnamed.JsonParser;

public class WaveCardInfo implements CardInfo, Serializable {
    /**
     * Shared by all instances and left out of serialization; when set, each method below may be
     * answered by it instead of by its own body.
     */
    private static transient IpChange $ipChange;

    @NonNull
    private WaveCardParam mWaveCardParam;

    @NonNull
    private WaveCardModel mWaveCardModel;

    public WaveCardInfo(@NonNull WaveCardParam waveCardParam, @NonNull WaveCardModel waveCardModel) {
        this.mWaveCardParam = waveCardParam;
        this.mWaveCardModel = waveCardModel;
    }

    @Override
    public String getAppId() {
        // Each method starts this way: if the runtime reports support for the method's key on the
        // current IpChange, the call goes to ipc$dispatch with this and its arguments, and that
        // result is returned unchanged.
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "23782824")) {
            return (String) change.ipc$dispatch("23782824", new Object[]{this});
        }
        return this.mWaveCardModel.getMiniAppId();
    }

    /**
     * The argument is ignored; the result is the same mini app id as the no-argument form.
     */
    @Override
    public String getAppId(String value) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1626478366")) {
            return (String) change.ipc$dispatch("1626478366", new Object[]{this, value});
        }
        return this.mWaveCardModel.getMiniAppId();
    }

    @Override
    public long getCardId() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1176940545")) {
            return (Long) change.ipc$dispatch("-1176940545", new Object[]{this});
        }
        return mWaveCardModel.getCardInstanceId();
    }

    @Override
    public long getCardVersion() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1868814688")) {
            return (Long) change.ipc$dispatch("-1868814688", new Object[]{this});
        }
        // The model holds no version here, so 0 is reported for every card.
        return 0L;
    }

    @Override
    public String getData() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "167621012")) {
            return (String) change.ipc$dispatch("167621012", new Object[]{this});
        }
        // The four string getters share this shape: a null map yields null, and a missing key
        // yields null through HashMap.get.
        HashMap<String, String> viewData = mWaveCardModel.getCardViewData();
        if (viewData != null) {
            return viewData.get("cardData");
        }
        return null;
    }

    @Override
    public String getFormatData() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "703563115")) {
            return (String) change.ipc$dispatch("703563115", new Object[]{this});
        }
        HashMap<String, String> viewData = mWaveCardModel.getCardViewData();
        if (viewData != null) {
            return viewData.get("formatData");
        }
        return null;
    }

    @Override
    public int getFormatStatus() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1150360576")) {
            return (Integer) change.ipc$dispatch("-1150360576", new Object[]{this});
        }
        HashMap<String, String> viewData = mWaveCardModel.getCardViewData();
        if (viewData != null) {
            // The stored value is a string and IntParseUtils gets 0 as the fallback; a null map
            // also gives 0, so 0 stands both for unknown and for a real status of 0.
            return IntParseUtils.parseIntOrDefault(viewData.get("formatStatus"), 0);
        }
        return 0;
    }

    @Override
    public String getLocalData() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1738042689")) {
            return (String) change.ipc$dispatch("1738042689", new Object[]{this});
        }
        HashMap<String, String> viewData = mWaveCardModel.getCardViewData();
        if (viewData != null) {
            return viewData.get("localData");
        }
        return null;
    }

    @Override
    public String getPrivateData() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "379936537")) {
            return (String) change.ipc$dispatch("379936537", new Object[]{this});
        }
        HashMap<String, String> viewData = mWaveCardModel.getCardViewData();
        if (viewData != null) {
            return viewData.get("cardPrivateData");
        }
        return null;
    }

    @Override
    public Object getPullConfigModel() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-465655200")) {
            return change.ipc$dispatch("-465655200", new Object[]{this});
        }
        HashMap<String, String> viewData = mWaveCardModel.getCardViewData();
        String pull = null;
        if (viewData != null) {
            pull = viewData.get("pullConfigModel");
        }
        // TextUtils.isEmpty covers both a missing entry and an empty string, so JsonParser never
        // receives either; in those cases null is returned.
        if (!TextUtils.isEmpty(pull)) {
            return JsonParser.parse(pull);
        }
        return null;
    }

    @Override
    public Object getUniqueKeyMetaList() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "495695439")) {
            return change.ipc$dispatch("495695439", new Object[]{this});
        }
        HashMap<String, String> viewData = mWaveCardModel.getCardViewData();
        String uniqKeyMataListString = null;
        if (viewData != null) {
            uniqKeyMataListString = viewData.get("uniqKeyMetaList");
        }
        // Same guard as the pull config, but the text is parsed as a list rather than as a single
        // object.
        if (!TextUtils.isEmpty(uniqKeyMataListString)) {
            return JsonParser.parseList(uniqKeyMataListString);
        }
        return null;
    }

    @Override
    public String getWidgetName() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "509829401")) {
            return (String) change.ipc$dispatch("509829401", new Object[]{this});
        }
        return this.mWaveCardModel.getWidgetName();
    }

    /**
     * As in getAppId(String), the argument plays no part in the result.
     */
    @Override
    public String getWidgetName(String value) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-719914929")) {
            return (String) change.ipc$dispatch("-719914929", new Object[]{this, value});
        }
        return this.mWaveCardModel.getWidgetName();
    }

    @Override
    public Object getContext() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-505541875")) {
            return change.ipc$dispatch("-505541875", new Object[]{this});
        }
        // The only value taken from the parameter object rather than from the model.
        return this.mWaveCardParam.getSpaceContext();
    }

    @Override
    public Map getAtIdMapping() {
        // These two skip the dispatch check and leave the answer to CardInfoDefaults, which is
        // given this instance.
        return CardInfoDefaults.atIdMappingOf(this);
    }

    @Override
    public Map getExtension() {
        return CardInfoDefaults.extensionOf(this);
    }

    @Override
    public long getCreateTime() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "2033824033")) {
            return (Long) change.ipc$dispatch("2033824033", new Object[]{this});
        }
        return this.mWaveCardModel.getCreateTime();
    }

}
