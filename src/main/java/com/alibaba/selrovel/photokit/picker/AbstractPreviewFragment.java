package com.alibaba.selrovel.photokit.picker;

import androidx.fragment.app.Fragment;

import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.util.List;

/**
 * A preview page of picked media, as its host reads it: whether send is enabled (isSendEnabled),
 * the items to send, whether originals are sent, and its listener.
 */
public abstract class AbstractPreviewFragment extends Fragment {
    public abstract boolean isSendEnabled();

    public abstract List<ImageItem> getItemsToSend();

    public abstract boolean isSendOrigin();

    public abstract void setOnPreviewListener(OnPreviewListener listener);
}
