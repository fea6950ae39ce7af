/*
 * Auth provider that always reports authentication as in use.
 */
package unnamed;

import com.alibaba.wukong.im.AuthProvider;

/**
 * 认证服务提供者
 */

public class ImAuthProvider implements AuthProvider {

    @Override
    public boolean useAuth() {
        return true;
    }
}
