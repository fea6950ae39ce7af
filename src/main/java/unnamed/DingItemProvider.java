package unnamed;

import com.alibaba.android.ding.base.objects.ObjectDing;

/** A reminder that carries its DING (a meeting's, for its answers). */
public interface DingItemProvider {
    ObjectDing getDing();
}
