// Stand-in for the tixel media kit's document model (outside code): a node of a media document.
package com.taobao.tixel.dom;

public class Node {
}
