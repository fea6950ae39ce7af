package com.alibaba.lightapp.runtime.immerse;

/** The native page that embeds an immersive container: told when the container maximizes, minimizes or closes. */
public interface IImmerseNavUICallback {
    void onMaximize();

    void onMinimize();

    void onClose();
}
