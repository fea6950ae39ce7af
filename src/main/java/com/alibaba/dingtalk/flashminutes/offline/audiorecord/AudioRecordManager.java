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
 * part: there is no audio device under the host, so this stand-in captures silence (16 kHz, 16-bit
 * mono PCM) for the time it records, at least one 20 ms frame each time it is read.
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
        capturedSince = android.os.SystemClock.uptimeMillis();
        Context context = AppContextHolder.getInstance().getContext();
        context.startService(new Intent(context, FlashMinutesRecordForegroundService.class));
        // calls, conferences, live streams and the network pause or resume the recording
        OfflineFlashMinutesLocalEventManagerV2.Companion.registerAll();
    }

    public void resume() {
        if (status == AudioRecordStatus.PAUSE) {
            status = AudioRecordStatus.START;
            capturedSince = android.os.SystemClock.uptimeMillis();
        }
    }

    public void pause() {
        if (status == AudioRecordStatus.START) {
            capture();
            status = AudioRecordStatus.PAUSE;
        }
    }

    public void stop() {
        capture();
        status = AudioRecordStatus.STOP;
        OfflineFlashMinutesLocalEventManagerV2.Companion.unregisterAll();
        Context context = AppContextHolder.getInstance().getContext();
        context.stopService(new Intent(context, FlashMinutesRecordForegroundService.class));
    }

    /** The recording ends: what was captured and not yet handed on becomes the remaining data (takeRemainingData). */
    public synchronized void saveEndRemainingData() {
        if (status != AudioRecordStatus.STOP) {
            stop();
        }
        byte[] data = captured.toByteArray();
        captured.reset();
        byte[] all = new byte[remaining.length + data.length];
        System.arraycopy(remaining, 0, all, 0, remaining.length);
        System.arraycopy(data, 0, all, remaining.length, data.length);
        remaining = all;
    }

    /** Hands on the remaining data once: the audio of the recording since it was last handed on. */
    public synchronized byte[] takeRemainingData() {
        byte[] data = remaining;
        remaining = new byte[0];
        return data;
    }

    private static final int BYTES_PER_MS = 32;
    private static final long FRAME_MS = 20L;
    private static final long MAX_FRAGMENT_MS = 60_000L;
    private final java.io.ByteArrayOutputStream captured = new java.io.ByteArrayOutputStream();
    private byte[] remaining = new byte[0];
    private long capturedSince;

    /** The silence of the time recorded since the last capture, while recording. */
    private synchronized void capture() {
        if (status != AudioRecordStatus.START) {
            return;
        }
        long now = android.os.SystemClock.uptimeMillis();
        long millis = Math.min(MAX_FRAGMENT_MS, Math.max(FRAME_MS, now - capturedSince));
        capturedSince = now;
        byte[] silence = new byte[(int) (millis * BYTES_PER_MS)];
        captured.write(silence, 0, silence.length);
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
