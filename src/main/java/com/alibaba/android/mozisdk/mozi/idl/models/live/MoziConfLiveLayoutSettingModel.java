package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** A live stream's layout: its mode, grid size, small window, speaker box, orientation and pictures. */
public class MoziConfLiveLayoutSettingModel implements Serializable {
    public String mode;
    public Integer gridCount;
    public String smallWindowPosition;
    public Boolean enableVadBox;
    public String screenOrientation;
    public java.util.List<MoziConfLiveUserPanelModel> panelList;
}
