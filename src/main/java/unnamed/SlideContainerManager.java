package unnamed;

import android.app.Activity;
import android.app.Application;

/** Makes the pages of the slide feed by their kind. */
public abstract class SlideContainerManager<T extends SlideItemData> {
    protected final Activity activity;
    protected final Application application;

    public SlideContainerManager(Activity activity, Application application) {
        this.activity = activity;
        this.application = application;
    }

    public abstract LiveContainer createContainer(int type);
}
