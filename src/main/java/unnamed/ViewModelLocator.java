package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Gives the screen-scoped view model of a class, shared by everything on the screen. */
public final class ViewModelLocator {
    public static final ViewModelLocator INSTANCE = new ViewModelLocator();

    private ViewModelLocator() {
    }

    public <T extends ViewModel> T get(ComponentActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity).get(cls);
    }
}
