// Stand-in for outside code: the type that the app names; it has only what the app calls.
package com.alibaba.wukong.im.message;

public class MessageBuilderParam {

    /** The text of the message to build. */
    public String text;
}
