/*
 * Mutable settings record for one item, holding an id, type, title, count and two flags, enabled
 * and visible. Both flags start true, the numbers start at 0 and the title at null. Each getter
 * and setter first offers its call to the $ipChange dispatch and reads or writes its field only
 * when the runtime does not support that key. The fields are also public, so code that reads them
 * directly skips that check.
 */
package unnamed;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ItemSettings {
    /**
     * Static dispatch hook shared by all instances; each accessor checks it before touching its
     * field.
     */
    private static transient IpChange $ipChange;
    /**
     * No range is enforced on count; setCount stores negative or zero values as given.
     */
    public int count;
    /**
     * Starts true, so a new item counts as enabled and visible until a setter changes it.
     */
    public boolean enabled = true;
    public long id;
    public String title;
    public int type;
    public boolean visible = true;

    public String getTitle() {
        IpChange ipChange = $ipChange;
        // When dispatched, the result is cast to String and returned in place of the field.
        return AndroidInstantRuntime.support(ipChange, "124350252") ? (String) ipChange.ipc$dispatch("124350252", new Object[]{this}) : this.title;
    }

    public int getType() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1458693613") ? ((Integer) ipChange.ipc$dispatch("1458693613", new Object[]{this})).intValue() : this.type;
    }

    public long getId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-396949262") ? ((Long) ipChange.ipc$dispatch("-396949262", new Object[]{this})).longValue() : this.id;
    }

    public int getCount() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "388377023") ? ((Integer) ipChange.ipc$dispatch("388377023", new Object[]{this})).intValue() : this.count;
    }

    public boolean isEnabled() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1367719908") ? ((Boolean) ipChange.ipc$dispatch("1367719908", new Object[]{this})).booleanValue() : this.enabled;
    }

    public boolean isVisible() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-612240265") ? ((Boolean) ipChange.ipc$dispatch("-612240265", new Object[]{this})).booleanValue() : this.visible;
    }

    public void setEnabled(boolean enabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-570779814")) {
            ipChange.ipc$dispatch("-570779814", new Object[]{this, Boolean.valueOf(enabled)});
            // Returning here skips the assignment below, so the field is written only on the
            // non-dispatched path; every setter in this class follows the same rule.
            return;
        }
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2056363062")) {
            ipChange.ipc$dispatch("-2056363062", new Object[]{this, title});
            return;
        }
        this.title = title;
    }

    public void setType(int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1250977195")) {
            ipChange.ipc$dispatch("-1250977195", new Object[]{this, Integer.valueOf(type)});
            return;
        }
        this.type = type;
    }

    public void setId(long id) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2128498170")) {
            ipChange.ipc$dispatch("2128498170", new Object[]{this, Long.valueOf(id)});
            return;
        }
        this.id = id;
    }

    public void setCount(int count) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-933764157")) {
            ipChange.ipc$dispatch("-933764157", new Object[]{this, Integer.valueOf(count)});
            return;
        }
        this.count = count;
    }
}
