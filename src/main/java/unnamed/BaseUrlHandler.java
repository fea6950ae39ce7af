package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * A link in the app's URL-handler chain: true when it handled the uri.
 */
public abstract class BaseUrlHandler {
    public abstract boolean handleWalletUri(@NonNull Activity activity, @NonNull Uri uri);
}
