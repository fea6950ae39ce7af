/*
 * The view keeps one request in flight at a time. When a code arrives, it shows the code and posts
 * the next refresh on a main-looper handler. The running flag and the generation counter decide
 * whether an answer still counts.
 */
package com.alibaba.android.dingtalk.wallet.paycode.codeview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.android.dingtalk.wallet.idl.WalletIService;
import com.selrovel.idl.client.RequestHandler;

import unnamed.ServiceLocator;

/**
 * Shows the user's pay code and fetches a new one every REFRESH_MILLIS while resumed; pause
 * stops the rotation, destroy ends it.
 */
public class PayCodeView extends TextView {
    public static final long REFRESH_MILLIS = 60_000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::refreshNow;
    private boolean running;
    private boolean destroyed;
    /**
     * Numbers each request, so that only the answer to the newest one may set the text or schedule
     * the next refresh.
     */
    private int generation;

    public PayCodeView(Context context) {
        this(context, null);
    }

    public PayCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.MONOSPACE);
        setTextSize(28);
    }

    public void resume() {
        // Returning when the view is already running stops a second resume from starting a
        // parallel loop. Once destroyed, the view never restarts.
        if (destroyed || running) {
            return;
        }
        running = true;
        refreshNow();
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(refresh);
    }

    public void destroy() {
        pause();
        destroyed = true;
    }

    /** A new intent (e.g. back from paying) shows a new code at once. */
    public void onNewIntent(Intent intent) {
        if (running) {
            handler.removeCallbacks(refresh);
            refreshNow();
        }
    }

    private void refreshNow() {
        // Example: resume starts request 1, then a new intent starts request 2. When 1 answers, 1
        // != 2, so that answer is dropped, and only 2 shows its code and posts again.
        final int gen = ++generation;
        ServiceLocator.get(WalletIService.class).getPayCode(new RequestHandler<String>() {
            @Override
            public void onSuccess(String code) {
                if (running && gen == generation) {
                    setText(code);
                    handler.postDelayed(refresh, REFRESH_MILLIS);
                }
            }

            @Override
            public void onException(String code, String reason) {
                // A failed fetch keeps the code on screen and tries again after REFRESH_MILLIS.
                if (running && gen == generation) {
                    handler.postDelayed(refresh, REFRESH_MILLIS);
                }
            }
        });
    }
}
