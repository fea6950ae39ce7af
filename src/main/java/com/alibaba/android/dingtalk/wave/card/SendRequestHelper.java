/*
 * Callers build the helper with the card's identity and service, then call sendRequest. Status
 * "loading" is written before the request goes out, and SuccessRunnable or FailureRunnable later
 * overwrite it through the static accessors. Each status write re-reads the card model, merges the
 * status into localData and submits the whole JSON string. The toast field is shared between
 * sendRequest and those runnables.
 */
package com.alibaba.android.dingtalk.wave.card;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.dingtalk.nest.wave_card.ServiceWaveCard;
import com.dingtalk.nest.wave_card.WaveCardModel;
import com.dingtalk.nest.wave_card.WaveCardParam;

import java.util.HashMap;

import unnamed.ActionRequestParam;
import unnamed.AppContextHolder;
import unnamed.IntParseUtils;
import unnamed.JsonParser;
import unnamed.Logger;
import unnamed.StringUtils4;
import unnamed.WaveCardController;

/**
 * Runs one interaction request for a card. It optionally shows a loading toast and records the
 * request state in the card's localData under config.requestStatusKey. The outcome reaches the caller
 * through RequestCallback2.
 */
public class SendRequestHelper {

    /**
     * saveStatus tolerates a null config, but sendRequest reads it directly, so it must be
     * non-null before sending.
     */
    public ActionRequestParam config;
    public String cardId;
    public ServiceWaveCard waveCardService;
    public WaveCardController cardContext;
    /**
     * requestId and cardParam are passed unchanged to submitCard on every status write; cardParam
     * also locates the card model.
     */
    public long requestId;
    public WaveCardParam cardParam;
    /**
     * Null unless sendRequest showed a loading toast; the result runnables cancel it when set.
     */
    public Toast toast;

    public SendRequestHelper(ActionRequestParam config, String cardId, ServiceWaveCard waveCardService, WaveCardController cardContext, long requestId, WaveCardParam cardParam) {
        this.config = config;
        this.cardId = cardId;
        this.waveCardService = waveCardService;
        this.cardContext = cardContext;
        this.requestId = requestId;
        this.cardParam = cardParam;
    }

    /**
     * Order matters: toast, then onStart, then the "loading" write, and only then the request, so
     * the loading state is submitted before any reply can overwrite it. The param argument is what
     * gets sent.
     */
    public void sendRequest(WaveCardParam param, HashMap<String, String> dataParam, Callback callback) {
        // A loading toast is shown only when toastMode is 0 and beginActionText is non-empty. It is
        // kept in a field so the result runnables can cancel it.
        if (config.toastMode == 0 && !TextUtils.isEmpty(config.beginActionText)) {
            toast = makeToast(config.beginActionText, true);
            toast.show();
        }
        if (callback != null) {
            callback.onStart(cardId);
        }
        saveStatus("loading");
        // RequestCallback2 carries this helper and the callback to the result runnables.
        waveCardService.sendInteractionRequest(param, dataParam, new RequestCallback2(this, callback));
    }

    public final void saveStatus(String status) {
        // Without a requestStatusKey, no status is tracked. The returns below also skip the submit
        // without any notice.
        if (config == null || StringUtils4.isBlank(config.requestStatusKey)) {
            return;
        }
        // The model is fetched fresh on each write, so the status merges into the latest
        // localData.
        WaveCardModel cardModel = IntParseUtils.getCardModel(waveCardService, cardParam);
        if (cardModel == null) {
            return;
        }
        HashMap<String, String> cardViewData = cardModel.cardViewData;
        if (cardViewData == null) {
            return;
        }
        String localData = cardViewData.get("localData");
        // Missing or unparsable localData starts from an empty object. Other keys are kept:
        // {"a":1} with requestStatusKey "s" becomes {"a":1,"s":"loading"}.
        JSONObject localDataJson = JsonParser.parseObject(localData);
        if (localDataJson == null) {
            localDataJson = new JSONObject();
        }
        localDataJson.put(config.requestStatusKey, status);
        submitCard(localDataJson.toJSONString(), waveCardService, this.cardContext, this.requestId, this.cardParam);
    }

    /**
     * These static accessors let the result runnables reach the helper's state through
     * RequestCallback2.
     */
    public static void updateStatus(SendRequestHelper helper, String status) {
        helper.saveStatus(status);
    }

    public static Toast getToast(SendRequestHelper helper) {
        return helper.toast;
    }

    public static ActionRequestParam getConfig(SendRequestHelper helper) {
        return helper.config;
    }

    public static Toast makeToastFor(SendRequestHelper helper, String text, boolean makeProgressBar) {
        return helper.makeToast(text, makeProgressBar);
    }

    public static String getCardId(SendRequestHelper helper) {
        return helper.cardId;
    }

    /**
     * onStart fires before sending; onSuccess or onError fires from the result runnables. Each
     * receives the cardId.
     */
    public interface Callback {
        void onStart(String cardId);

        void onSuccess(String cardId, WaveCardModel model, boolean updateUi);

        void onError(String cardId);
    }

    /**
     * Long toast, centered. The spinner goes in at index 0, ahead of the text, only when the
     * default view is a LinearLayout. Otherwise, including a null view, only the log line is
     * written.
     */
    public final Toast makeToast(@NonNull String text, boolean makeProgressBar) {
        Toast toast = Toast.makeText(AppContextHolder.getInstance().getContext(), text, Toast.LENGTH_LONG);
        if (makeProgressBar && toast.getView() instanceof LinearLayout) {
            LinearLayout toastLayout = (LinearLayout) toast.getView();
            ProgressBar progressBar = new ProgressBar(AppContextHolder.getInstance().getContext());
            // The spinner is tinted white.
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(AppContextHolder.getInstance().getContext(), android.R.color.white)));
            toastLayout.addView(progressBar, 0);
        } else {
            Logger.d("SendRequestHelper", "toast view is not linear layout.");
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * Delegates to IntParseUtils.submitCard with the same arguments.
     */
    public final void submitCard(String data, ServiceWaveCard waveCardService, WaveCardController cardContext, long requestId, WaveCardParam cardParam) {
        IntParseUtils.submitCard(data, waveCardService, cardContext, requestId, cardParam);
    }
}
