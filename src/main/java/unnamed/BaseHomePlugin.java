package unnamed;

import android.app.Activity;
import android.content.Context;

/** A plugin of the home screen: the home screen hands it its activity and tells it of its stages. */
public abstract class BaseHomePlugin {
    public Activity activity;
    public Context context;

    /** Runs once the user has entered the home screen. */
    public void mustDoAfterEnterHome() {
    }

    /** The plugin's name in the log. */
    public abstract String getTAG();

    /** The home screen that holds the plugin. */
    public com.alibaba.dingtalk.launcherbase.home.IHomeHost homeHost;

    /** The home screen was created. */
    public void onCreate(android.os.Bundle savedInstanceState) {
    }

    /** The home screen is going away. */
    public void onDestroy() {
    }
}
