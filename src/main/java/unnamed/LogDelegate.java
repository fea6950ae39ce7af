/*
 * Process-wide logging front: each log method forwards tag and content to a LogWriter built by
 * LogWriterFactory, skips when no writer is set, and prints rather than rethrows anything the
 * writer throws.
 */
package unnamed;

/**
 * 日志代理类，将日志信息发送到上层的外部实现
 */
public class LogDelegate {
    /**
     * Public and reassignable, so every log method rechecks it for null before use.
     */
    public LogWriter delegate = new LogWriterFactory().create();

    private LogDelegate() {
    }

    public static LogDelegate getInstance() {
        return LogDelegate.SingletonHolder.INSTANCE;
    }

    public void logInfo(String tag, String content) {
        if (delegate != null) {
            try {
                delegate.info(tag, content);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    public void logDebug(String tag, String content) {
        if (delegate != null) {
            try {
                delegate.debug(tag, content);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    public void logWarn(String tag, String content) {
        if (delegate != null) {
            try {
                delegate.warn(tag, content);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    public void logError(String tag, String content) {
        if (delegate != null) {
            try {
                delegate.error(tag, content);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which getInstance
     * triggers on its first call.
     */
    public static class SingletonHolder {
        public static LogDelegate INSTANCE = new LogDelegate();

        private SingletonHolder() {
        }
    }

}
