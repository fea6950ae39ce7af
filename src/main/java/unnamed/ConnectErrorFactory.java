package unnamed;

import owt.base.OwtError;

/** The error that a failed join reports: a refused token is an auth failure. */
public final class ConnectErrorFactory {
    private ConnectErrorFactory() {
    }

    public static OwtError create(String errMsg) {
        String message = errMsg == null ? "" : errMsg;
        if (message.toLowerCase(java.util.Locale.US).contains("token")) {
            return new OwtError(OwtError.ERROR_CODE_CONNECTION_AUTH_FAILED, message);
        }
        return new OwtError(OwtError.ERROR_CODE_CONFERENCE_UNKNOWN, message);
    }
}
