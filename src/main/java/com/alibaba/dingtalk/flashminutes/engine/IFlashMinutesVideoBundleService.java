package com.alibaba.dingtalk.flashminutes.engine;

/** The service of a loaded minutes record for the record's videos. */
public interface IFlashMinutesVideoBundleService {
    /** Told when another video of the record is selected. */
    interface OnSelectedVideoChangedListener {
        void onSelectedVideoChanged(IFlashMinutesVideo oldVideo, IFlashMinutesVideo newVideo);
    }

    /** The video that plays now, or null. */
    IFlashMinutesVideo getSelectedVideo();

    void addOnSelectedVideoChangedListener(OnSelectedVideoChangedListener listener);

    void removeOnSelectedVideoChangedListener(OnSelectedVideoChangedListener listener);

    /** Makes the video at this index the selected one, and tells the listeners. */
    void selectVideo(int index);
}
