package com.alibaba.dingtalk.flashminutes.offline.offlinerecord.callback;

import java.io.File;

/**
 * A recording task's audio files on the device: saving what could not be sent, and uploading
 * them in order once the network and the upload port are back.
 */
public interface IOfflineFlashMinutesLocalFileService {
    void addFile(File file);

    File getFile();

    boolean hasFile();

    void initServiceManager();

    void onDestroy();

    void readDataUpload();

    void registerPercentageCallback(IOfflineFlashMinutesLocalMemoryPercentageCallback callback);

    void unRegisterPercentageCallback(IOfflineFlashMinutesLocalMemoryPercentageCallback callback);

    void removeFile();

    void savaAsLocalByteArrayData(byte[] localAudioData, Long taskId);

    void saveAsLocalStringData(String localAudioData, Long taskId);

    int getFileListSize();

    boolean getNetworkStatus();

    void setNetworkStatus(boolean networkStatus);

    boolean getUploadPortStatus();

    void setUploadPortStatus(boolean uploadPortStatus);

    boolean getUploadingStatus();

    void setUploadingStatus(boolean uploadingStatus);

    boolean isUploadTaskFree();

    void setUploadManagerUsable();

    void stopSaveDataTask();
}
