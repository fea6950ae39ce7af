package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.util.List;

/** A content's pictures; a card shows at most maxCount of them (0: no cap), across its width when fillWidth. */
public class PhotoContentObject {
    public List<PhotoObject> photos;
    public int maxCount;
    public boolean fillWidth;
    /** A tap on a picture opens the content's page rather than the picture. */
    public boolean openDetail;
}
