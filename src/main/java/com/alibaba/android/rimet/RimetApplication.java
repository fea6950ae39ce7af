package com.alibaba.android.rimet;

import android.app.Application;

import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.dingtalk.cmailbase.mail.MailInterfaceImpl;
import com.alibaba.doraemon.Doraemon;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.multiprocess.MultiProcessCallback;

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
        ServiceManager.getInstance().registerService(MailInterface.class, new MailInterfaceImpl());
        IPCCallbackManager.getInstance().setProcessCallback(new MultiProcessCallback(this));
    }

    private void startLive() {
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
