package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import owt.base.OwtError;

/**
 * The error that a failed join reports. The server's answer to a refused login is an error object
 * with a code and a message: code 401 (the token is refused) is an auth failure.
 */
public final class ConnectErrorFactory {
    private static final int CODE_UNAUTHORIZED = 401;

    private ConnectErrorFactory() {
    }

    public static OwtError create(String errMsg) {
        String message = errMsg == null ? "" : errMsg;
        int code = 0;
        try {
            JSONObject error = new JSONObject(message);
            code = error.optInt("code");
            message = error.optString("message", message);
        } catch (JSONException e) {
            // a plain message, without a code
        }
        if (code == CODE_UNAUTHORIZED) {
            return new OwtError(OwtError.ERROR_CODE_CONNECTION_AUTH_FAILED, message);
        }
        return new OwtError(OwtError.ERROR_CODE_CONFERENCE_UNKNOWN, message);
    }
}
