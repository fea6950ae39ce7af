package unnamed;

import android.content.Context;

import com.alibaba.doraemon.navigator.Navigator;

/** Opens a track item, or (id -1) the whole track page. */
public final class TrackClickHandler {
    public static final String TRACK_PAGE_URL = "https://h5.example/track/index.html";

    private TrackClickHandler() {
    }

    public static void onClick(Context context, long id) {
        if (context == null) {
            return;
        }
        new Navigator(context).to(id < 0 ? TRACK_PAGE_URL : TRACK_PAGE_URL + "?id=" + id);
    }
}
