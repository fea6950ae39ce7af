package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A page of the slide feed: it makes its view, takes its data, and follows the page's life. */
public abstract class LiveContainer<T> {
    protected final Activity hostActivity;
    protected final Application application;
    protected T data;

    public LiveContainer(Activity activity, Application application) {
        this.hostActivity = activity;
        this.application = application;
    }

    public abstract View onCreateView(Context context, ViewGroup parent);

    public void onBindData(T data) {
        this.data = data;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
