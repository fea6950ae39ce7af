// Stand-in for outside code: the type that the app names; it has only what the app calls.
package com.alibaba.wukong.im;

public class EncryptHelper {
}
