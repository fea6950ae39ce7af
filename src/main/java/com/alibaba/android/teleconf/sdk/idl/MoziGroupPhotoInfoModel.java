package com.alibaba.android.teleconf.sdk.idl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A meeting's group photo on the server: its id, the members' photos that were collected (media
 * ids), and once merged the media id of the group photo.
 */
public class MoziGroupPhotoInfoModel implements Serializable {
    public String groupPhotoId;
    public String confId;
    public List<String> photoMediaIds = new ArrayList<>();
    public String mediaId;
}
