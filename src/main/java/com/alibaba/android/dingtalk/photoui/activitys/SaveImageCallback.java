/*
 * Completion callback for the plugin's save route: on success, the integer it receives goes to
 * invokeSaveToAlbum for the listener's owner. Progress and errors are ignored.
 */
package com.alibaba.android.dingtalk.photoui.activitys;

import com.alibaba.wukong.Callback;

public class SaveImageCallback implements Callback<Integer> {
    public final MenuClickListener listener;

    @Override
    public void onProgress(Integer data, int progress) {}

    @Override
    public void onSuccess(Integer pFilePath) {
        // The Integer is unboxed into the same position argument the plain save path uses.
        PicViewActivity.invokeSaveToAlbum(listener.owner, pFilePath);
    }

    @Override
    public void onException(String errCode, String errMsg) {}

    public SaveImageCallback(MenuClickListener l) {
        this.listener = l;
    }
}
