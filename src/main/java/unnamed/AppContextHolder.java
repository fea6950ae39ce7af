package unnamed;

import android.app.Application;
import android.content.Context;

/** Holds the application, set once by the app's start, for code that has no context at hand. */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private Application application;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    /** The signed-in account. */
    public com.alibaba.android.dingtalk.userbase.UserContext getAccount() {
        return com.alibaba.android.dingtalk.userbase.UserContext.getInstance();
    }

    public static AppContextHolder getAppContext() {
        return INSTANCE;
    }

    /** The signed-in user's context. */
    public com.alibaba.android.dingtalk.userbase.UserContext getUserContext() {
        return com.alibaba.android.dingtalk.userbase.UserContext.getInstance();
    }

    /** The signed-in account (the user context). */
    public com.alibaba.android.dingtalk.userbase.UserContext getAccountInfo() {
        return getAccount();
    }

    public static AppContextHolder getHolder() {
        return getInstance();
    }

    /** The app's shared settings; the holder keeps them itself. */
    public AppContextHolder getConfig() {
        return this;
    }

    public com.google.gson.Gson getGson() {
        return new com.google.gson.Gson();
    }


    /** The app's base services; the holder keeps them itself. */
    public AppContextHolder getBase() {
        return this;
    }

    /** The signed-in session: its user and locale. */
    public static final class Session {
        public long getCurrentUid() {
            return com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUid();
        }

        public java.util.Locale getLocale() {
            return java.util.Locale.getDefault();
        }
    }

    public Session getSession() {
        return new Session();
    }

    private com.alibaba.android.rimet.RimetDDContext rimetContext;
    private Application rimetContextOwner;

    /** The app's run state (one per application run): sign-in, front or back, whether its start has finished. */
    public synchronized com.alibaba.android.rimet.RimetDDContext getRimetContext() {
        if (rimetContext == null || rimetContextOwner != application) {
            rimetContext = new com.alibaba.android.rimet.RimetDDContext();
            rimetContextOwner = application;
        }
        return rimetContext;
    }

    /** The settings of the user's language: the session's. */
    public Session getLocaleConfig() {
        return getSession();
    }
    /** The signed-in account (the user context). */
    public com.alibaba.android.dingtalk.userbase.UserContext getAccountService() {
        return getAccount();
    }

    /** The folder where the app saves pictures for the user. */
    public String getSaveDir() {
        java.io.File dir = new java.io.File(application.getExternalFilesDir(null), "WorkApp");
        dir.mkdirs();
        return dir.getPath();
    }

    public AppContextHolder getGsonProvider() {
        return this;
    }

    public static AppContextHolder getComponent() {
        return getInstance();
    }

    /** The signed-in user (the session): its uid. */
    public Session getUserProvider() {
        return getSession();
    }
}
