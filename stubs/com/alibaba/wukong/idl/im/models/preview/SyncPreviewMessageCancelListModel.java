// Stand-in for the IM SDK's sync models (outside code): message previews that were cancelled.
package com.alibaba.wukong.idl.im.models.preview;

public class SyncPreviewMessageCancelListModel {
}
