// Stand-in for the IM SDK (outside code): the cloud settings of the signed-in user.
package com.alibaba.wukong.settings;

public class CloudSetting {
}
