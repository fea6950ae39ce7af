// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): a permission that an extension asks for.
package com.alibaba.ariver.kernel.api.security;

public interface Permission {
}
