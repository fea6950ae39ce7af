package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Hands out the view model of a screen, made once per screen. */
public final class ViewModelProviderHelper {
    public static final ViewModelProviderHelper INSTANCE = new ViewModelProviderHelper();

    private ViewModelProviderHelper() {
    }

    public <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> type) {
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get(type);
    }
}
