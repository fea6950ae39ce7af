/*
 * Header row in an organization contact list that uses the no-department guide layout. Binding it
 * stores a true flag in PreferenceStore under a key built from the department id, and clicking it
 * opens that department through OrgContactRouter with the source "orgContact". Both actions happen
 * only when the holder's data is a DepartmentRef; with any other data, binding just runs the base
 * behaviour and clicks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import org.jetbrains.annotations.NotNull;

public class OrgNoDeptGuideHeader extends BaseHeaderHolder {
    private static transient IpChange $ipChange;

    public OrgNoDeptGuideHeader(@NotNull Activity context, @NotNull ViewGroup parent, @Nullable BaseItemHolder data) {
        super(context, parent, data);
    }

    @Override
    public int getLayoutRes() {
        if (AndroidInstantRuntime.support($ipChange, "-1244931875")) {
            return ((Integer) $ipChange.ipc$dispatch("-1244931875", new Object[]{this})).intValue();
        }
        // The returned id comes from ItemTypes and decides which layout the base holder inflates.
        return ItemTypes.list_header_org_no_department;
    }

    @Override
    public void onHeaderBind(View itemView) {
        if (AndroidInstantRuntime.support($ipChange, "350641446")) {
            $ipChange.ipc$dispatch("350641446", new Object[]{this, itemView});
            return;
        }
        super.onHeaderBind(itemView);
        if (hasDepartmentData()) {
            // The department id is appended to the key, so each department has its own flag:
            // deptId 42 gives "pref_key_close_picker_no_dept_guide_header_42". Every bind writes
            // true again.
            PreferenceStore.putBoolean("pref_key_close_picker_no_dept_guide_header_" + ((DepartmentRef) data).deptId, true);
        }
    }

    @Override
    public void onHeaderClick(View itemView) {
        if (AndroidInstantRuntime.support($ipChange, "-148258316")) {
            $ipChange.ipc$dispatch("-148258316", new Object[]{this, itemView});
            return;
        }
        if (hasDepartmentData()) {
            OrgContactRouter.openDepartment(context, ((DepartmentRef) data).deptId, "orgContact");
        }
    }

    public final boolean hasDepartmentData() {
        if (AndroidInstantRuntime.support($ipChange, "844141761")) {
            return ((Boolean) $ipChange.ipc$dispatch("844141761", new Object[]{this})).booleanValue();
        }
        // A null data field fails the instanceof test, so the callers never cast null.
        return data instanceof DepartmentRef;
    }

    /**
     * Data item that carries only the id of the department this header stands for.
     */
    public static class DepartmentRef extends BaseItemHolder {
        public long deptId;

        public DepartmentRef(long deptId) {
            this.deptId = deptId;
        }
    }
}
