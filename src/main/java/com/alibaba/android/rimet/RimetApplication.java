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
        // the thread pool that the widgets' server calls run on
        Doraemon.registerArtifact("THREAD", new com.alibaba.doraemon.threadpool.Thread());
        // the signed-in account that the home-screen widgets read (this app's session), unless another part registered its own
        UserEngineInterface account = ServiceManager.getInstance().getService(UserEngineInterface.class);
        if (account == null || account instanceof UserEngineInterfaceImpl) {
            ServiceManager.getInstance().registerService(UserEngineInterface.class, new UserEngineInterfaceImpl(this));
        }
    }

    private void startTeleconf() {
    }

    private void startFlashminutes() {
    }

    private void startMisc() {
    }
}
