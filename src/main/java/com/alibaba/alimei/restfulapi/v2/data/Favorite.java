/*
 * Holds one favourite from a sync answer as values set once by the constructor and only read
 * afterwards; the action code tells the receiver whether to add, change or delete its local copy.
 */
package com.alibaba.alimei.restfulapi.v2.data;

/** A favourite as the server syncs it: action 0 added, 1 changed, 3 deleted. */
public class Favorite {
    private String id;
    private int action;
    private long modifiedTime;
    private String content;

    public Favorite(String id, int action, long modifiedTime, String content) {
        this.id = id;
        this.action = action;
        this.modifiedTime = modifiedTime;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public int getAction() {
        return action;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public String getContent() {
        return content;
    }
}
