package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.im.Message;

import java.util.HashMap;
import java.util.Map;

/** The request headers of a protected picture: its auth code; none for a public one. */
public final class ImageAuthHeaders {
    private ImageAuthHeaders() {
    }

    public static Map<String, String> build(Message message, String authCode, Map<String, String> extension) {
        if (TextUtils.isEmpty(authCode)) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("authCode", authCode);
        return headers;
    }
}
