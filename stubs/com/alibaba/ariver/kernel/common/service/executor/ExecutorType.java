// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): the kernel's threads.
package com.alibaba.ariver.kernel.common.service.executor;

public enum ExecutorType {
    UI, IO
}
