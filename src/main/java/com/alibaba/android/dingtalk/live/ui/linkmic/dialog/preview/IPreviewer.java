/*
 * Starts and stops a camera preview inside a given RelativeLayout parent.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog.preview;

public interface IPreviewer {
    void startPreview(android.widget.RelativeLayout a0);
    void stopPreview(android.widget.RelativeLayout a0);
}
