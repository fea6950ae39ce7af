// Stand-in for the hot-patch runtime's hook type (outside code). No patch is ever loaded here,
// so no IpChange instance is ever made and every $ipChange field stays null.
package com.android.alibaba.ip.runtime;

public interface IpChange {
    Object ipc$dispatch(String key, Object... args);
}
