package unnamed;

import android.content.Context;

/** Holds the context that a provider hands out, if there is one. */
public class ContextHolder {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
