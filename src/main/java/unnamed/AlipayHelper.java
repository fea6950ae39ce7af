package unnamed;

import android.app.Activity;

/** Opens the Alipay pages of the user module. */
public final class AlipayHelper {
    private AlipayHelper() {
    }

    /** The page that binds an Alipay account to the signed-in user. */
    public static void openAlipayBind(Activity activity) {
        CallbackWrapper.navigator(activity).to("https://qr.example/user/alipay_bind.html");
    }
}
