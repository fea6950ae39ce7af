/*
 * A RecyclerView.RecycledViewPool whose four overrides each pass the call to the static hook when
 * it is set and supports that method's key, and otherwise defer to the parent unchanged. Without a
 * hook it behaves like the default pool, per-type capacity included.
 */
package com.alibaba.android.dingtalkim.session.v7;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SessionRecycleViewPool extends RecyclerView.RecycledViewPool {
    private static transient IpChange $ipChange;

    @Override
    public void clear() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change,"948744714")) {
             change.ipc$dispatch("948744714",new Object[]{this});
            return;
        }
        super.clear();
    }

    @Nullable
    @Override
    public RecyclerView.ViewHolder getRecycledView(int viewType) {
        IpChange change = $ipChange;
        // A hook's result is returned as it is and may be null, which the parent's contract
        // already allows for an empty type.
        if (AndroidInstantRuntime.support(change,"1586246818")) {
            return (RecyclerView.ViewHolder) change.ipc$dispatch("1586246818",new Object[]{this, new Integer(viewType)});
        }
        return super.getRecycledView(viewType);
    }

    @Override
    public int getRecycledViewCount(int viewType) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change,"1313179686")) {
            return ((Integer) change.ipc$dispatch("1313179686",new Object[]{this, new Integer(viewType)})).intValue();
        }
        return super.getRecycledViewCount(viewType);
    }

    @Override
    public void putRecycledView(RecyclerView.ViewHolder viewHolder) {
        IpChange change = $ipChange;
        // When the hook takes this call, the parent never stores the holder.
        if (AndroidInstantRuntime.support(change,"1055807446")) {
             change.ipc$dispatch("1055807446",new Object[]{this,viewHolder});
            return;
        }
        super.putRecycledView(viewHolder);
    }
}
