package unnamed;

import android.net.Uri;

/** Carries a one-time sign-in token to the assistant mailbox: the address that signs in with it. */
public final class TokenEncoder {
    static final String ASSISTANT_MAIL_LOGIN = "https://qr.example/mail/assistant/login";

    private TokenEncoder() {
    }

    public static String encode(String token) {
        return Uri.parse(ASSISTANT_MAIL_LOGIN).buildUpon().appendQueryParameter("token", token).build().toString();
    }
}
