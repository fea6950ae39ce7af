package unnamed;

import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;

/** Turns a server error code into the SDK's exception. */
public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    public static AlimeiSdkException map(String errorCode) {
        return AlimeiSdkException.buildSdkException(new SDKError(errorCode, "server error " + errorCode));
    }
}
