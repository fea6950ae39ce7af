/*
 * A GIF drawable that can be shown by several hosts at once. Each host registers through
 * addCallback, which counts how many times that host was added, and removeCallback lowers the
 * count until the host drops out. invalidateSelf and invalidateDrawable both send the redraw to
 * every registered host, so one frame change repaints all of them, while schedule and unschedule
 * requests are dropped. getInterval reports the average time per frame.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.utils.drawabletext.drawable.ReusableDrawable;

import java.io.IOException;
import java.util.WeakHashMap;

import pl.droidsonroids.gif.GifDrawable;

public class CallbackGifDrawable extends GifDrawable implements ReusableDrawable, Drawable.Callback {
  
  /**
   * Returned by getInterval when the frame count or the duration is not positive.
   */
  public static long DEFAULT_INTERVAL = 100L;
  
  /**
   * Keys are held weakly, so a collected host leaves without a removeCallback call; the value
   * counts additions. Stays null until the first addCallback.
   */
  public WeakHashMap<Drawable.Callback, Integer> callbacks;
  
  @Override
  public void addCallback(Drawable.Callback callback) {
    if (callback == null) {
      return;
    }
    if (callbacks == null) {
      callbacks = new WeakHashMap<>();
    }
    if (!hasCallback(callback)) {
      callbacks.put(callback, 1);
    } else {
      // Adding the same host again raises its count, e.g. from 1 to 2, so it must be removed twice
      // before it stops getting redraws.
      int count = callbacks.get(callback);
      callbacks.put(callback, count + 1);
    }
  }
  
  @Override
  public void removeCallback(Drawable.Callback callback) {
    if (callback == null) {
      return;
    }
    if (callbacks == null) {
      return;
    }
    if (hasCallback(callback)) {
      int count = callbacks.get(callback);
      // A count of 1 removes the entry; a host that was never added falls through untouched.
      if (count <= 1) {
        callbacks.remove(callback);
      } else {
        callbacks.put(callback, count - 1);
      }
    }
  }
  
  @Override
  public long getInterval() {
    int frameCount = getNumberOfFrames();
    int total = getDuration();
    
    if (frameCount <= 0 || total <= 0) {
      return DEFAULT_INTERVAL;
    } else {
      // Integer division: 1000 ms over 10 frames gives 100, and 250 over 3 gives 83.
      return total / frameCount;
    }
  }
  
  public final void invalidateCallbacks(@NonNull final Drawable who) {
    if (callbacks != null) {
      // delivery
      for (Drawable.Callback callback : callbacks.keySet()) {
        if (callback != null) {
          callback.invalidateDrawable(who);
        }
      }
    }
  }
  
  public final boolean hasCallback(Drawable.Callback callback) {
    return callbacks != null && callbacks.containsKey(callback);
  }
  
  public CallbackGifDrawable(@NonNull final String filePath) throws IOException {
    super(filePath);
  }
  
  public CallbackGifDrawable(@NonNull final AssetManager assets, @NonNull final String assetName)
      throws IOException {
    super(assets.openFd(assetName));
  }
  
  //<editor-fold desc="Drawable">
  
  @Override
  public void scheduleDrawable(@NonNull final Drawable who, @NonNull final Runnable what,
      final long when) {
    // ignored
  }
  
  @Override
  public void unscheduleDrawable(@NonNull final Drawable who, @NonNull final Runnable what) {
    // ignored
  }
  
  @Override
  public void invalidateDrawable(@NonNull final Drawable who) {
    invalidateCallbacks(who);
  }
  
  @Override
  public void invalidateSelf() {
    invalidateCallbacks(this);
  }
  
  //</editor-fold>
}
