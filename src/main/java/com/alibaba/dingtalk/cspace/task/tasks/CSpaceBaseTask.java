package com.alibaba.dingtalk.cspace.task.tasks;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.doraemon.Doraemon;

import unnamed.MainThreadHandler;

/**
 * A task of one space file, keyed by the file (its space and id): it runs its steps on a worker,
 * tells its listener on the main thread of progress and of the one outcome (success with the local
 * file, or failure with a code), and times out when no step answers for a minute.
 */
public abstract class CSpaceBaseTask {
    public static final long TIMEOUT_MILLIS = 60_000;

    /** The key of a file's task: its space and its server id (or path). */
    public static class UuidGenerator {
        public String genUUID(DentryModel dentry) {
            return dentry.getSpaceId() + "/" + (dentry.getServerId() != null ? dentry.getServerId() : dentry.getPath());
        }
    }

    /** Hears a task's progress and outcome. */
    public interface TaskListener {
        void onProgress(CSpaceBaseTask task, Object data, long total, long done);

        void onSuccess(CSpaceBaseTask task, String localPath);

        void onFailed(CSpaceBaseTask task, String code, String message);
    }

    public final String mKey;
    public DentryModel mDentryModel;
    public volatile boolean mIsCanceled;
    public volatile boolean mIsProcessing;
    public volatile String mStep;
    public boolean mNeedProgress = true;
    /** Where the calls come from, as the server counts them: the app. */
    public int mFromSource = 1;
    public com.alibaba.doraemon.threadpool.Thread mRunThread = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
    public final UuidGenerator mUuidGenerator = new UuidGenerator();
    public TaskListener mListener;
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsProcessing && !mIsCanceled) {
                onTimeout();
            }
        }
    };

    public CSpaceBaseTask(String key) {
        this.mKey = key;
    }

    public void setListener(TaskListener listener) {
        this.mListener = listener;
    }

    public void start() {
        mIsProcessing = true;
        resetTimeout();
    }

    /** Another minute from now. */
    public void resetTimeout() {
        MainThreadHandler.getHandler().removeCallbacks(timeoutRunnable);
        MainThreadHandler.getHandler().postDelayed(timeoutRunnable, TIMEOUT_MILLIS);
    }

    public void onTimeout() {
    }

    public boolean shouldRetry() {
        return false;
    }

    public void cancel(boolean interrupt) {
        mIsCanceled = true;
        finish();
    }

    private void finish() {
        mIsProcessing = false;
        MainThreadHandler.getHandler().removeCallbacks(timeoutRunnable);
    }

    public void onSuccess(final String localPath) {
        finish();
        MainThreadHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onSuccess(CSpaceBaseTask.this, localPath);
                }
            }
        });
    }

    public void onFailed(DentryModel dentry, final String code, final String message) {
        finish();
        MainThreadHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onFailed(CSpaceBaseTask.this, code, message);
                }
            }
        });
    }

    public void notifyProgress(int type, final Object data, final long total, final long done) {
        MainThreadHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onProgress(CSpaceBaseTask.this, data, total, done);
                }
            }
        });
    }
}
