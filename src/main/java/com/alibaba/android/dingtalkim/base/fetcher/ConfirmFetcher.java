/*
 * Describes a confirmation prompt as a serializable object. Subclasses build the title and message
 * from a Context and a serializable payload. Both button labels default to the cancel and sure
 * string resources unless ipc$dispatch supplies others.
 */
package com.alibaba.android.dingtalkim.base.fetcher;

import android.content.Context;

import androidx.annotation.StringRes;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;

import unnamed.Strings;

public abstract class ConfirmFetcher implements Serializable {
    private static transient IpChange $ipChange = null;
    /**
     * Fixed so that serialized instances stay readable as long as this value is left unchanged.
     */
    private static final long serialVersionUID = 2518894402813288411L;

    @StringRes
    public int negativeButton() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1350589607") ? ((Integer) ipChange.ipc$dispatch("1350589607", new Object[]{this})).intValue() : Strings.cancel;
    }

    @StringRes
    public int positiveButton() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "113118051") ? ((Integer) ipChange.ipc$dispatch("113118051", new Object[]{this})).intValue() : Strings.sure;
    }

    public abstract String message(Context context, Serializable serializable);

    public abstract String title(Context context, Serializable serializable);
}
