/*
 * Captures the chat screen as a Screenshot and drives the rest of the screenshot flow. The first
 * shot goes straight to the callback. A ScreenshotOutputProcessor is then attached to the
 * selection manager's screenshot queue, so later queued shots reach the same callback and the
 * queue's completion triggers the realm check.
 */
package com.alibaba.android.dingtalkim.activities;

import android.graphics.Bitmap;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.BitmapUtils;
import unnamed.DrawableUtils;
import unnamed.Screenshot;
import unnamed.ScreenshotCallback;
import unnamed.ScreenshotComposer;
import unnamed.ScreenshotOptionsProvider;

public class ScreenshotTask implements Runnable {
    private static transient IpChange $ipChange;

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-438028100")) {
            ipChange.ipc$dispatch("-438028100", new Object[]{this});
            return;
        }
        Bitmap bitmap = BitmapUtils.createBitmap(ChatMsgActivity.getScreenshotView(this.owner.chatActivity));
        Screenshot screenshot = new Screenshot(bitmap, DrawableUtils.getBackground(this.owner.chatActivity));
        // When oneBoxCenter exists, its area is clipped from the same screenshot view and added as
        // an extra part, using the options from ScreenshotOptionsProvider.
        if (this.owner.chatActivity.oneBoxCenter != null) {
            ScreenshotComposer.Options options = ScreenshotOptionsProvider.getOptions();
            Bitmap partBitmap = BitmapUtils.createClippedBitmap(ChatMsgActivity.getScreenshotView(this.owner.chatActivity), this.owner.chatActivity.oneBoxCenter.getView());
            screenshot.addPart(partBitmap, 4, options);
        }
        // The callback gets this shot before the output processor is set, so it always arrives
        // ahead of any queued shot.
        this.callback.onResult(screenshot);
        this.owner.chatActivity.messagesSelectManager.getScreenshotQueue().setOutputProcessor(new ScreenshotOutputProcessor(this));
    }

    public ScreenshotTask(final ChatMsgActivity$15 owner, final ScreenshotCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public final ChatMsgActivity$15 owner;
    public final ScreenshotCallback callback;
}
