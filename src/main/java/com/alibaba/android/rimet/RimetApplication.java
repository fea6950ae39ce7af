package com.alibaba.android.rimet;

import android.app.Application;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.UserEngineInterfaceImpl;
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
    }

    private void startCards() {
    }

    private void startTeleconf() {
    }

    private void startFlashminutes() {
        // the signed-in account that the recording notification names, unless the user part registered one
        if (ServiceManager.getInstance().getService(UserEngineInterface.class) == null) {
            ServiceManager.getInstance().registerService(UserEngineInterface.class, new UserEngineInterfaceImpl(this));
        }
    }

    private void startMisc() {
    }
}
