/*
 * Copies the server's group theme field by field into the form that the screen applies.
 */
package com.alibaba.android.dingtalkim.chat.grouptheme;

/** A group theme as the chat screen applies it. */
public class GroupThemeVO {
    public String name;
    public int version;
    public String bgColor;

    public static GroupThemeVO parseFromObject(GroupThemeObject object) {
        // A null theme maps to null, so callers must check the result before using it.
        if (object == null) {
            return null;
        }
        GroupThemeVO vo = new GroupThemeVO();
        vo.name = object.name;
        vo.version = object.version;
        vo.bgColor = object.bgColor;
        return vo;
    }
}
