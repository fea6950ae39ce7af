package com.alibaba.laiwang.photokit.picker;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.selrovel.photokit.picker.OnPickListener;
import com.alibaba.selrovel.photokit.picker.media.BaseAlbumModel;

/** The album picker as its host sees it: the album data, the send-original choice and the pick listener. */
public abstract class AbstractPickerFragment extends Fragment {
    public abstract boolean isSendOrigin();

    public abstract BaseAlbumModel getAlbumModel();

    public abstract void setOnClickListener(View.OnClickListener listener);

    public abstract void setOnPickListener(OnPickListener listener);
}
