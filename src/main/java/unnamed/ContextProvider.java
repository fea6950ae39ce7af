package unnamed;

import android.content.Context;

/**
 * Hands out a Context on demand: each a() call reads it from the ContextHolder and passes it
 * through ArgumentChecks.checkNotNull before returning it.
 */
public final class ContextProvider implements com.google.android.play.core.internal.co<Context> {
  public final ContextHolder source;

  public ContextProvider(ContextHolder source) {
    this.source = source;
  }

  @Override
  public final Context a() {
    Context context = this.source.getContext();
    ArgumentChecks.checkNotNull(context);
    return context;
  }
}
