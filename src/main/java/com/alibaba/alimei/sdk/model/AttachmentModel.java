package com.alibaba.alimei.sdk.model;

import java.io.Serializable;

/** A file attached to a mail: its name and where its content is (a content uri, or a space file's "spaceId/fileId"). */
public class AttachmentModel implements Serializable {
    public String name;
    public String contentUri;
    public String spaceFileId;
}
