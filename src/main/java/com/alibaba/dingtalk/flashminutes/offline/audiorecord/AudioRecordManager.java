package com.alibaba.dingtalk.flashminutes.offline.audiorecord;

import android.content.Context;
import android.content.Intent;

import com.alibaba.dingtalk.flashminutes.offline.event.localevent.OfflineFlashMinutesLocalEventManagerV2;
import com.alibaba.dingtalk.flashminutes.offline.service.FlashMinutesRecordForegroundService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppContextHolder;
import unnamed.AudioRecorderListener;

/**
 * The offline recorder's state: started, paused, resumed and stopped; while it records, the
 * foreground service keeps the process alive and the interruption monitors are registered. Capturing from the microphone is the device's
 * part and is not done here (there is no audio device under the host).
 */
public class AudioRecordManager {
    private final List<AudioRecorderListener> listeners = new CopyOnWriteArrayList<>();
    private volatile AudioRecordStatus status = AudioRecordStatus.STOP;

    public AudioRecordStatus getRecordStatus() {
        return status;
    }

    public boolean isRecording() {
        return status == AudioRecordStatus.START;
    }

    public void start() {
        status = AudioRecordStatus.START;
        Context context = AppContextHolder.getInstance().getContext();
        context.startService(new Intent(context, FlashMinutesRecordForegroundService.class));
        // calls, conferences, live streams and the network pause or resume the recording
        OfflineFlashMinutesLocalEventManagerV2.Companion.registerAll();
    }

    public void resume() {
        if (status == AudioRecordStatus.PAUSE) {
            status = AudioRecordStatus.START;
        }
    }

    public void pause() {
        if (status == AudioRecordStatus.START) {
            status = AudioRecordStatus.PAUSE;
        }
    }

    public void stop() {
        status = AudioRecordStatus.STOP;
        OfflineFlashMinutesLocalEventManagerV2.Companion.unregisterAll();
        Context context = AppContextHolder.getInstance().getContext();
        context.stopService(new Intent(context, FlashMinutesRecordForegroundService.class));
    }

    public void saveEndRemainingData() {
    }

    public void registerRecoderListener(AudioRecorderListener recoderListener) {
        if (!listeners.contains(recoderListener)) {
            listeners.add(recoderListener);
        }
    }

    public void unRegisterRecoderListener(AudioRecorderListener recoderListener) {
        listeners.remove(recoderListener);
    }

    public void onDestroy() {
        listeners.clear();
        if (status != AudioRecordStatus.STOP) {
            stop();
        }
    }
}
