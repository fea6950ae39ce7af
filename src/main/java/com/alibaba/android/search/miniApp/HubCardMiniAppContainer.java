package com.alibaba.android.search.miniApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.search.model.HubCardModel;
import com.alibaba.lightapp.runtime.miniapp.IMiniPageInstance;

/**
 * Hosts a hub card's mini-app page. The mini-app runtime is not in the app: as its stand-in, the
 * page is a plain view naming the app and page, ready once the card names an app.
 */
public class HubCardMiniAppContainer {
    /** Hears how the card's page started. */
    public interface Listener {
        void onPageInitError(HubCardMiniAppContainer container, int appId);

        void onPageInitSuccess(HubCardMiniAppContainer container, IMiniPageInstance pageInstance);
    }

    private final Activity activity;
    private final HubCardModel model;
    private Listener listener;
    private boolean destroyed;

    public HubCardMiniAppContainer(Activity activity, HubCardModel model) {
        this.activity = activity;
        this.model = model;
    }

    /** Whether the app's package is there to run (the stand-in has every named app). */
    public boolean isPackageReady() {
        return model != null && !TextUtils.isEmpty(model.getMiniAppId());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Starts the page; the listener hears of it on the main thread. */
    public void init() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (activity == null || !isPackageReady()) {
                listener.onPageInitError(this, -1);
                return;
            }
            TextView page = new TextView(activity);
            page.setGravity(Gravity.CENTER);
            page.setText(model.getAppName() + "\n" + model.getPage());
            listener.onPageInitSuccess(this, new IMiniPageInstance() {
                @Override
                public View getMainContentView() {
                    return page;
                }
            });
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
