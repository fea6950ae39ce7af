package unnamed;

import android.content.Context;
import android.net.Uri;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

import java.util.LinkedHashMap;
import java.util.Map;

/** Opens a mini app by its id, with query parameters. */
public class UrlNavigation {
    static final String MINI_APP_URL = "https://qr.example/microapp/open";
    public final String appId;
    public final Map<String, String> params = new LinkedHashMap<>();

    public UrlNavigation(String appId) {
        this.appId = appId;
    }

    public UrlNavigation withParams(Map<String, String> extra) {
        params.putAll(extra);
        return this;
    }

    public UrlNavigation prepare() {
        return this;
    }

    public void open(Context context) {
        Uri.Builder url = Uri.parse(MINI_APP_URL).buildUpon().appendQueryParameter("appId", appId);
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.appendQueryParameter(param.getKey(), param.getValue());
        }
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to(url.build().toString(), null);
    }

    /** A builder of the mini app's page to open. */
    public Builder newBuilder() {
        return new Builder();
    }

    public class Builder {
        public Builder page(String page, Map<String, String> pageParams) {
            params.put("page", page);
            params.putAll(pageParams);
            return this;
        }

        public void open(Context context) {
            UrlNavigation.this.open(context);
        }
    }

    /** The mini app's page to open, with its parameters. */
    public UrlNavigation setPage(String page, Map<String, String> pageParams) {
        params.put("page", page);
        if (pageParams != null) {
            params.putAll(pageParams);
        }
        return this;
    }

    public UrlNavigation build() {
        return prepare();
    }

    /** Whether the page opens even when the mini app is open already (a fresh start). */
    public UrlNavigation setForce(boolean force) {
        params.put("force", String.valueOf(force));
        return this;
    }
}
