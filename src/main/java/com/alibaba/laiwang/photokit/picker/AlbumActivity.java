package com.alibaba.laiwang.photokit.picker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.selrovel.photokit.picker.AlbumPreviewActivity;
import com.alibaba.selrovel.photokit.picker.OnPickListener;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the album picker; the intent's extras are the picker's arguments. A preview of picked
 * items opens the preview page with them.
 */
public class AlbumActivity extends DingtalkBaseActivity implements OnPickListener {
    public PickerFragment pickerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        setContentView(container);
        if (savedInstanceState == null) {
            pickerFragment = new PickerFragment();
            pickerFragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, pickerFragment).commitNow();
        } else {
            pickerFragment = (PickerFragment) getSupportFragmentManager().findFragmentById(android.R.id.custom);
        }
        pickerFragment.setOnPickListener(this);
    }

    @Override
    public void onPickStatusChange(ImageItem item) {
    }

    @Override
    public void onPreviewClick(@NonNull List<ImageItem> pickedItems, @NonNull List<ImageItem> allItems, int position, @NonNull PickMode pickMode) {
        Intent intent = new Intent(this, AlbumPreviewActivity.class);
        intent.putExtras(getIntent());
        intent.putExtra("preview_picture_objects", new ArrayList<>(pickedItems));
        intent.putExtra("current_preview_picture_index", position);
        intent.putExtra("send_origin_picture", pickerFragment.isSendOrigin());
        startActivity(intent);
    }
}
