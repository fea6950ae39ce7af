/*
 * An empty class with no fields or methods, carrying no data.
 */
package com.alibaba.android.dingtalkim.topic.object;

public class GroupTopicEmotionReplyObject {
}
