// Stand-in for the IM SDK (outside code): whether the SDK signs its media requests.
package com.alibaba.wukong.im;

public interface AuthProvider {
    boolean useAuth();
}
