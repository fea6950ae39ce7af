package com.alibaba.selrovel.photokit.picker;

import androidx.fragment.app.Fragment;

import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.util.List;

/**
 * A preview page of picked media, as its host reads it: whether send is enabled (isSendEnabled),
 * the items to send (c), whether originals are sent (b), and its listener (d).
 */
public abstract class AbstractPreviewFragment extends Fragment {
    public abstract boolean isSendEnabled();

    public abstract List<ImageItem> c();

    public abstract boolean b();

    public abstract void d(OnPreviewListener listener);
}
