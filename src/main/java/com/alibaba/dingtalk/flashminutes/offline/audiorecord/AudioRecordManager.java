package com.alibaba.dingtalk.flashminutes.offline.audiorecord;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.alibaba.dingtalk.flashminutes.offline.event.localevent.OfflineFlashMinutesLocalEventManagerV2;
import com.alibaba.dingtalk.flashminutes.offline.service.FlashMinutesRecordForegroundService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppContextHolder;
import unnamed.AudioRecorderListener;

/**
 * The offline recorder: started, paused, resumed and stopped; while it records, the foreground
 * service keeps the process alive and the interruption monitors are registered. It records from
 * the microphone through Android's AudioRecord (16 kHz, 16-bit mono PCM), on a thread of its own,
 * and keeps what it recorded until the recording ends (saveEndRemainingData).
 */
public class AudioRecordManager {
    private final List<AudioRecorderListener> listeners = new CopyOnWriteArrayList<>();
    private volatile AudioRecordStatus status = AudioRecordStatus.STOP;
    /** What the recording recorded until its status last changed, in milliseconds, and when that was. */
    private long recordedTime;
    private long statusSince;

    public AudioRecordStatus getRecordStatus() {
        return status;
    }

    public boolean isRecording() {
        return status == AudioRecordStatus.START;
    }

    /** How long the recording has recorded, in milliseconds: the time it ran, less its pauses and stops. */
    public synchronized long getRecordTime() {
        return recordedTime + (isRecording() ? SystemClock.elapsedRealtime() - statusSince : 0);
    }

    /** The status changes; the time that the recording ran until now is counted. */
    private synchronized void setStatus(AudioRecordStatus next) {
        recordedTime = getRecordTime();
        statusSince = SystemClock.elapsedRealtime();
        status = next;
    }

    public void start() {
        setStatus(AudioRecordStatus.START);
        openMicrophone();
        Context context = AppContextHolder.getInstance().getContext();
        context.startService(new Intent(context, FlashMinutesRecordForegroundService.class));
        // calls, conferences, live streams and the network pause or resume the recording
        OfflineFlashMinutesLocalEventManagerV2.Companion.registerAll();
    }

    public void resume() {
        if (status == AudioRecordStatus.PAUSE) {
            setStatus(AudioRecordStatus.START);
            openMicrophone();
        }
    }

    public void pause() {
        if (status == AudioRecordStatus.START) {
            setStatus(AudioRecordStatus.PAUSE);
            closeMicrophone();
        }
    }

    public void stop() {
        setStatus(AudioRecordStatus.STOP);
        closeMicrophone();
        OfflineFlashMinutesLocalEventManagerV2.Companion.unregisterAll();
        Context context = AppContextHolder.getInstance().getContext();
        context.stopService(new Intent(context, FlashMinutesRecordForegroundService.class));
    }

    /**
     * The recording ends: what was recorded and not yet handed on becomes the remaining data
     * (takeRemainingData), and the next recording's time starts from zero.
     */
    public void saveEndRemainingData() {
        if (status != AudioRecordStatus.STOP) {
            stop();
        }
        synchronized (this) {
            byte[] data = captured.toByteArray();
            captured.reset();
            byte[] all = new byte[remaining.length + data.length];
            System.arraycopy(remaining, 0, all, 0, remaining.length);
            System.arraycopy(data, 0, all, remaining.length, data.length);
            remaining = all;
            recordedTime = 0;
        }
    }

    /** Hands on the remaining data once: the audio of the recording since it was last handed on. */
    public synchronized byte[] takeRemainingData() {
        byte[] data = remaining;
        remaining = new byte[0];
        return data;
    }

    private static final int SAMPLE_RATE = 16000;
    private static final int BYTES_PER_MS = 32;
    /** One read: 20 ms of audio. */
    private static final int FRAME_BYTES = 20 * BYTES_PER_MS;
    private final java.io.ByteArrayOutputStream captured = new java.io.ByteArrayOutputStream();
    private byte[] remaining = new byte[0];
    private volatile AudioRecord microphone;
    private Thread reader;

    /** Starts recording from the microphone, unless it records already. */
    private void openMicrophone() {
        if (microphone != null) {
            return;
        }
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), FRAME_BYTES * 4);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return;
        }
        record.startRecording();
        microphone = record;
        reader = new Thread(() -> read(record), "flash-minutes-recorder");
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Reads the microphone's frames while it is open, at least one each time it opens; no more is
     * read than the time it recorded.
     */
    private void read(AudioRecord record) {
        byte[] frame = new byte[FRAME_BYTES];
        long since = System.nanoTime();
        long total = 0;
        do {
            int read = record.read(frame, 0, frame.length);
            if (read < 0) {
                return;
            }
            synchronized (this) {
                captured.write(frame, 0, read);
            }
            total += read;
            long ahead = total / BYTES_PER_MS - (System.nanoTime() - since) / 1_000_000L;
            if (ahead > 0) {
                try {
                    Thread.sleep(ahead);
                } catch (InterruptedException e) {
                    return;
                }
            }
        } while (microphone == record);
    }

    /** Stops recording from the microphone; what it read until then is kept. */
    private void closeMicrophone() {
        AudioRecord record = microphone;
        if (record == null) {
            return;
        }
        microphone = null;
        try {
            reader.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        record.stop();
        record.release();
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
