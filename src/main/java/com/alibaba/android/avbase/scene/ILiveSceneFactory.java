/*
 * Creates an ILiveScene; how it is built is up to each implementation.
 */
package com.alibaba.android.avbase.scene;

public interface ILiveSceneFactory {
    com.alibaba.android.avbase.scene.ILiveScene createScene();
}
