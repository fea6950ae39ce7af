// Stand-in for the IM SDK (outside code): a group's icon and how it was made.
package com.alibaba.wukong.im;

public class GroupIconObject {
    public int groupIconType;
    public String groupIcon;
}
