/*
 * Keeps a translation status for each voice message, keyed by its local id, and moves it from
 * translating to translated or failed as the server answers. Each change goes to the single
 * listener, if one is set. The status object is shared, so the instance returned by
 * getTranslateStatus is the same one that the request callbacks update.
 */
package com.alibaba.android.dingtalkim.models;

import android.app.Activity;

import com.alibaba.android.dingtalkim.base.chat.IVoiceTranslator;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.translate.TranslateBizType;
import com.selrovel.idl.client.BaseRequestHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ServiceLocator;
import unnamed.VoiceTranslateIService;

/** The voice messages of a chat turned into text by the server, and how far each is. */
public class VoiceTranslateManager {
    /** 0 not translated, 1 translating, 2 translated, 3 failed; autoTranslateCount more to do after it. */
    public static class TranslateStatus {
        public int state;
        public int autoTranslateCount;
        public String text;
    }

    /**
     * Entries are created on first lookup and are never removed.
     */
    private final Map<String, TranslateStatus> statuses = new ConcurrentHashMap<>();
    private IVoiceTranslator.VoiceTranslateEventListener listener;

    /**
     * The activity is not used.
     */
    public VoiceTranslateManager(Activity activity) {
    }

    public void setVoiceTranslateEventListener(IVoiceTranslator.VoiceTranslateEventListener listener) {
        this.listener = listener;
    }

    /**
     * Stores a new status with state 0 on first lookup, so later calls for that message get the
     * same object.
     */
    public TranslateStatus getTranslateStatus(Message message) {
        TranslateStatus status = statuses.get(message.localId());
        if (status == null) {
            status = new TranslateStatus();
            statuses.put(message.localId(), status);
        }
        return status;
    }

    /** Asks the server for the message's text; autoTranslateCount says how many of the next ones follow. */
    public void translateVoice(final Message message, int autoTranslateCount, boolean showToast, TranslateBizType bizType) {
        final TranslateStatus status = getTranslateStatus(message);
        // Set before the request, so the notification at the end of this method reports state 1.
        status.state = 1;
        status.autoTranslateCount = autoTranslateCount;
        // The request uses the server message id while the status is keyed by local id; bizType is
        // sent as its enum constant's name.
        ServiceLocator.get(VoiceTranslateIService.class).translateVoice(message.messageId(), bizType.name(),
                new BaseRequestHandler<String>() {
                    @Override
                    public void onSuccess(String text) {
                        status.text = text;
                        status.state = 2;
                        notifyChanged(message);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        // On failure, any earlier text is left in place and only the state
                        // changes.
                        status.state = 3;
                        notifyChanged(message);
                    }
                });
        // Runs right after the request is sent; if the handler is called back before
        // translateVoice returns, this notification comes after the result's.
        notifyChanged(message);
    }

    private void notifyChanged(Message message) {
        if (listener != null) {
            listener.onChangeEvent(message);
        }
    }
}
