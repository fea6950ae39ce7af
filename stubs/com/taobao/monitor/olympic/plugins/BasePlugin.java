// Stand-in for the performance-monitor SDK's (outside code) monitor plugin base.
package com.taobao.monitor.olympic.plugins;

public abstract class BasePlugin {
}
