package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.doraemon.navigator.Navigator;

/** Opens the page whose address the bundle's "url" holds, the bundle as its extras. */
public final class PageNavigator {
    private PageNavigator() {
    }

    public static void openPage(Context context, Bundle bundle) {
        new Navigator(context).to(bundle.getString("url"), intent -> intent.putExtras(bundle));
    }
}
