/*
 * Builds or restores the picker in onCreate, then registers itself as the picker's pick listener
 * and makes the picker's click call send. The send method reads the selected items from the
 * picker's album model and the send-original choice, and always finishes the screen, whether or
 * not a broadcast went out. Subclasses change only which picker is made.
 */
package com.alibaba.laiwang.photokit.picker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.selrovel.photokit.picker.AlbumPreviewActivity;
import com.alibaba.selrovel.photokit.picker.OnPickListener;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the album picker; the intent's extras are the picker's arguments. A preview of picked
 * items opens the preview page with them. Sending answers the caller on the local broadcast that
 * it names in completed_back_to_target_action, with the picked files in choose_picture_ids.
 */
public class AlbumActivity extends DingtalkBaseActivity implements OnPickListener {
    /**
     * Set in onCreate, either new or restored, and read by send and onPreviewClick, so those need
     * onCreate to have run first.
     */
    public AbstractPickerFragment pickerFragment;

    /** The picker this screen hosts. */
    protected AbstractPickerFragment createPicker(Bundle arguments) {
        // The default picker gets the arguments as they are; Current overrides this to build
        // PickerFragment2 instead.
        PickerFragment picker = new PickerFragment();
        picker.setArguments(arguments);
        return picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The picker is added into this id and found again by it after the activity is recreated.
        container.setId(android.R.id.custom);
        setContentView(container);
        // Only on first creation is a picker added; after recreation the fragment manager already
        // holds the old one, which is looked up instead of adding a second.
        if (savedInstanceState == null) {
            // Missing extras become an empty Bundle, so the picker always has arguments.
            pickerFragment = createPicker(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, pickerFragment).commitNow();
        } else {
            pickerFragment = (AbstractPickerFragment) getSupportFragmentManager().findFragmentById(android.R.id.custom);
        }
        // Set after both branches, so a restored picker is wired to this activity as well.
        pickerFragment.setOnPickListener(this);
        pickerFragment.setOnClickListener(v -> send());
    }

    public final void send() {
        String action = getIntent().getStringExtra("completed_back_to_target_action");
        // Without an action no broadcast is sent, but the screen still closes below.
        if (!TextUtils.isEmpty(action)) {
            ArrayList<String> paths = new ArrayList<>();
            for (ImageItem item : pickerFragment.getAlbumModel().getSelectedItems()) {
                paths.add(item.getContentPath());
            }
            Intent answer = new Intent(action);
            answer.putStringArrayListExtra("choose_picture_ids", paths);
            answer.putExtra("send_origin_picture", pickerFragment.isSendOrigin());
            LocalBroadcastManager.getInstance(this).sendBroadcast(answer);
        }
        finish();
    }

    /**
     * Pick changes need no action here; only preview and send do.
     */
    @Override
    public void onPickStatusChange(ImageItem item) {
    }

    @Override
    public void onPreviewClick(@NonNull List<ImageItem> pickedItems, @NonNull List<ImageItem> allItems, int position, @NonNull PickMode pickMode) {
        Intent intent = new Intent(this, AlbumPreviewActivity.class);
        // Carries over every extra of this screen, such as the reply action, before the
        // preview-specific extras are added.
        intent.putExtras(getIntent());
        // The picked list is copied into an ArrayList so it goes in as a Serializable extra.
        intent.putExtra("preview_picture_objects", new ArrayList<>(pickedItems));
        intent.putExtra("current_preview_picture_index", position);
        intent.putExtra("send_origin_picture", pickerFragment.isSendOrigin());
        startActivity(intent);
    }

    /** The current picker (PickerFragment2), with its send button. */
    public static class Current extends AlbumActivity {
        @Override
        protected AbstractPickerFragment createPicker(Bundle arguments) {
            return PickerFragment2.newInstance(arguments);
        }
    }
}
