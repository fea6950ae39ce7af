package com.alibaba.android.rimet;

import android.app.Application;

import com.alibaba.android.dingtalk.videokit.VideoKitInterfaceImpl;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.doraemon.Doraemon;

import unnamed.AppContextHolder;
import unnamed.ServiceManager;

/**
 * The app's start: hands the context to the holders that the code reads, registers each module's
 * implementation in the service registry, and runs the startup tasks. Each part has its own
 * section below.
 */
public class RimetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Doraemon.init(this, Doraemon.MODE_RELEASE);
        AppContextHolder.getInstance().init(this);

        startUser();
        startIm();
        startOffice();
        startLive();
        startCards();
        startTeleconf();
        startFlashminutes();
        startMisc();
    }

    private void startUser() {
    }

    private void startIm() {
    }

    private void startOffice() {
    }

    private void startLive() {
        ServiceManager.getInstance().registerService(VideoKitInterface.class, new VideoKitInterfaceImpl());
    }

    private void startCards() {
    }

    private void startTeleconf() {
    }

    private void startFlashminutes() {
    }

    private void startMisc() {
    }
}
