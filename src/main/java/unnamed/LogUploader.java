package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's uploadable log: each line is handed to the listeners that the start added.
 */
public class LogUploader {
    /** Receives each line logged through LogUploader. */
    public interface LogListener {
        void onLog(boolean error, String tag, String message, String module);
    }

    private static final List<LogListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void addListener(LogListener listener) {
        LISTENERS.add(listener);
    }

    public static void info(String tag, String message, String module) {
        for (LogListener listener : LISTENERS) {
            listener.onLog(false, tag, message, module);
        }
    }

    public static void error(String tag, String message, String module) {
        for (LogListener listener : LISTENERS) {
            listener.onLog(true, tag, message, module);
        }
    }

    /** The lines logged since the start, with the time of each. */
    private static final List<java.util.Map.Entry<Long, String>> LOGGED = new CopyOnWriteArrayList<>();

    static {
        addListener((error, tag, message, module) -> LOGGED.add(new java.util.AbstractMap.SimpleEntry<>(
                System.currentTimeMillis(), (error ? "E " : "I ") + module + "/" + tag + ": " + message)));
    }

    /** Uploads the lines logged on the day of the date to the media store; the listener hears the log's link. */
    public static void uploadByDate(java.util.Date date, int type, String uid, String tag,
            com.alibaba.wukong.upload.UploadListener<String> listener) {
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.setTime(date);
        start.set(java.util.Calendar.HOUR_OF_DAY, 0);
        start.set(java.util.Calendar.MINUTE, 0);
        start.set(java.util.Calendar.SECOND, 0);
        start.set(java.util.Calendar.MILLISECOND, 0);
        upload(start.getTimeInMillis(), start.getTimeInMillis() + 24L * 3600_000L, "uid " + uid, listener);
    }

    /** Uploads the lines logged between the two times (the earlier first) under the tag; the listener hears the log's link. */
    public static void uploadByTimeRange(long from, long to, boolean force,
            com.alibaba.wukong.upload.UploadListener<String> listener, String tag) {
        upload(from, to, "tag " + tag, listener);
    }

    private static void upload(long from, long to, String header, final com.alibaba.wukong.upload.UploadListener<String> listener) {
        StringBuilder log = new StringBuilder(header).append('\n');
        for (java.util.Map.Entry<Long, String> line : LOGGED) {
            if (line.getKey() >= from && line.getKey() < to) {
                log.append(line.getValue()).append('\n');
            }
        }
        ServiceLocator.get(MediaIService.class).uploadMedia(log.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), 0, true,
                new com.selrovel.idl.client.RequestHandler<String>() {
                    @Override
                    public void onSuccess(String mediaId) {
                        try {
                            listener.onSuccess(com.selrovel.protocol.media.MediaIdManager.transferToHttpUrl(mediaId));
                        } catch (com.selrovel.protocol.media.MediaIdEncodingException e) {
                            listener.onException(500, e.getMessage());
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        int number;
                        try {
                            number = Integer.parseInt(code);
                        } catch (NumberFormatException e) {
                            number = -1;
                        }
                        listener.onException(number, reason);
                    }
                });
    }
}
