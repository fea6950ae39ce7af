package com.alibaba.android.dingtalk.circlebase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The work-circle module's service to the rest of the app. */
public class CircleInterface {
    /** The circle's home page. */
    public static final String HOME_URL = "app://client.example/page/work_circle_home";
    private static final CircleInterface INSTANCE = new CircleInterface();

    /** The instance. */
    public static CircleInterface getInstance() {
        return INSTANCE;
    }

    /** Whether the work circle is on in this app (module "circle" of the remote configuration; on unless set). */
    public boolean isCircleEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("circle", "circle_enabled", true);
    }

    /** Opens the circle's home page. */
    public void openCircleHome(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HOME_URL)));
    }

    /** Whether the circle is the second version (the "real circle"). */
    public boolean isV2() {
        return unnamed.ConfigHelper.isCircleV2Enabled();
    }
}
