package unnamed;

import android.net.Uri;

/** Finds the page where an org gets certified. */
public final class CertificationHelper {
    static final String CERTIFICATION_URL = "https://qr.example/org/certification.html";

    private CertificationHelper() {
    }

    /** Hands the certification page of the org to the callback. */
    public interface UrlCallback {
        void onUrl(String url);
    }

    public static void requestCertificationUrl(long orgId, boolean upgrade, String source, UrlCallback callback) {
        callback.onUrl(Uri.parse(CERTIFICATION_URL).buildUpon()
                .appendQueryParameter("orgId", String.valueOf(orgId))
                .appendQueryParameter("upgrade", String.valueOf(upgrade))
                .appendQueryParameter("source", source).build().toString());
    }
}
