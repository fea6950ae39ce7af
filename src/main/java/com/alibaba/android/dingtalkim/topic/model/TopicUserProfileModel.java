/*
 * An empty class with no fields or methods, carrying no data.
 */
package com.alibaba.android.dingtalkim.topic.model;

public class TopicUserProfileModel {
}
