/*
 * Shows a full-screen preview of a list of images and videos, with controls to select the current
 * item, send originals and open the editor. onCreate reads the items and options from the
 * arguments and registers a local broadcast receiver for edit results. onCreateView wires the
 * checkboxes and the pager, and each page change goes through updatePage to refresh the checkbox,
 * the file-name label and the type-specific controls. Selection changes are written onto each
 * ImageItem and collected in chosenItems, which onPause broadcasts with the origin flag and seed
 * so the opening screen can apply them. The receiver swaps in an edited image for the current item
 * and rebuilds the pages.
 */
package com.alibaba.selrovel.photokit.picker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;
import com.alibaba.mobileim.kit.photodeal.PhotoDealActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.FileUtils2;
import unnamed.ImageLoader;
import unnamed.PhotoKitLayoutIds;
import unnamed.PhotoKitConfig;
import unnamed.SeedSwitch;
import unnamed.StringIds2;
import unnamed.ToastUtils;
import unnamed.PhotoKitViewIds;

/**
 * 预览功能代码管理
 */
public class PreviewFragment extends AbstractPreviewFragment {

    public AlbumViewPagerAdapter pagerAdapter;
    /**
     * 预览的所有文件列表
     */
    public List<ImageItem> items = new ArrayList<ImageItem>();
    /**
     * Whether originals are sent: read from the arguments, flipped by the origin checkbox and
     * included in the pause broadcast.
     */
    public boolean sendOrigin;
    public TextView editText;

    /**
     * Index of the item on screen; each read is checked against the bounds of items, so an
     * out-of-range value means no current item instead of an exception.
     */
    public int currentIndex;

    public CheckBox selectCheckBox;

    /**
     * Every item whose selection changed here, whether it was checked or unchecked; the pick
     * itself is stored on the item, and this set tells the host which items to read again.
     */
    public Set<ImageItem> chosenItems = new HashSet<ImageItem>();

    /**
     * Upper limit on selected items, 9 when the arguments give none.
     */
    public int maxChoose;

    /**
     * Cache from content path to file name, so each path is parsed only once for the origin label.
     */
    public HashMap<String, String> displayNames = new HashMap<>();

    /**
     * Session value sent with the pause broadcast and passed to the editor; edit results carrying
     * a different seed are ignored.
     */
    public long seed;

    public BroadcastReceiver receiver;

    public boolean compressVideo;
    /**
     * 单张图直接发送，此时 getItemsToSend() 返回全部预览文件
     */
    public boolean quickSendSingle;

    public CheckBox originCheckBox;

    /**
     * Longest allowed video in seconds, where 0 means no limit; negative argument values are
     * clamped to 0.
     */
    public long videoDurationLimit;

    public OnPreviewListener previewListener;

    @Override
    public boolean isSendEnabled() {
        ImageItem item = getCurrentItem();
        if (item != null) {
            if (item.getType() == 1) {
                long duration = item.getDuration();
                // 视频时长不符合规格无法点击发送
                if (videoDurationLimit > 0 && duration > videoDurationLimit * 1000) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is read and the edit receiver is never registered.
        if (bundle == null) {
            return;
        }

        Object objects = bundle.getSerializable("preview_picture_objects");
        // Only a List is accepted; any other serialized value leaves items empty.
        if (objects != null && objects instanceof List) {
            items.addAll((List<ImageItem>) objects);
        }

        sendOrigin = bundle.getBoolean("send_origin_picture", false);
        maxChoose = bundle.getInt("album_choose_num", 9);
        currentIndex = bundle.getInt("current_preview_picture_index");
        compressVideo = bundle.getBoolean("video_compress", false);
        quickSendSingle = bundle.getBoolean("quick_send_single_pic", false);
        videoDurationLimit = bundle.getLong("video_duration_limit");
        if (videoDurationLimit < 0) {
            videoDurationLimit = 0;
        }
        seed = bundle.getLong("intent_key_seed");
        registerEditReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(PhotoKitLayoutIds.fragment_layout_preview, container, false);

        originCheckBox = (CheckBox) view.findViewById(PhotoKitViewIds.btn_send_origin);
        // The state is set before the listener is attached, so the initial value does not run
        // through checkedChangeListener.
        originCheckBox.setChecked(sendOrigin);
        originCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        editText = (TextView) view.findViewById(PhotoKitViewIds.tv_edit_pic);

        selectCheckBox = (CheckBox) view.findViewById(PhotoKitViewIds.btn_selected);

        ImageItem imageItem = null;
        if (currentIndex >= 0 && currentIndex < items.size()) {
            imageItem = items.get(currentIndex);
        }

        if (imageItem != null && imageItem.isSelected()) {
            selectCheckBox.setChecked(true);
        }
        selectCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        // In these modes the selection box is hidden, and a video on screen has its thumbnail
        // preloaded here, as checking it would otherwise do.
        if (compressVideo || quickSendSingle) {
            if (imageItem != null && imageItem.getType() == 1) {
                ImageLoader.getInstance().preload(imageItem.getAsyncThumbnailPath(), imageItem.getLocalUrl());
            }
            selectCheckBox.setVisibility(View.GONE);
        }

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex >= 0 && currentIndex < items.size()) {
                    ImageItem imageItem = items.get(currentIndex);
                    if (imageItem != null) {
                        PhotoDealActivity.p(getActivity(), imageItem.getContentPath(), false, null, seed);
                    }
                }
            }
        });
        // originCheckBox must already be found, because the label is written into its text.
        updateOriginLabel(currentIndex);

        showControlsFor(view, imageItem);

        ImageMagician iMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        pagerAdapter = new AlbumViewPagerAdapter(getActivity(), items, iMagician);
        AlbumPhotoViewPager viewPager = (AlbumPhotoViewPager) view.findViewById(PhotoKitViewIds.view_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageSelectedListener(new AlbumPhotoViewPager.PageStateListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });

        view.findViewById(PhotoKitViewIds.btn_send_origin_clickable_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The larger touch area toggles the checkbox, which then runs
                // checkedChangeListener just as a direct tap would.
                originCheckBox.setChecked(!originCheckBox.isChecked());
            }
        });

        view.findViewById(PhotoKitViewIds.btn_selected_clickable_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCheckBox.setChecked(!selectCheckBox.isChecked());
            }
        });

        // Adds 4 dp to the left padding of both checkboxes and keeps the other sides.
        originCheckBox.setPadding(originCheckBox.getPaddingLeft() + ToastUtils.dipToPx(getActivity().getApplicationContext(), 4.0F),
                originCheckBox.getPaddingTop(),
                originCheckBox.getPaddingRight(),
                originCheckBox.getPaddingBottom());
        selectCheckBox.setPadding(selectCheckBox.getPaddingLeft() + ToastUtils.dipToPx(getActivity().getApplicationContext(), 4.0F),
                selectCheckBox.getPaddingTop(),
                selectCheckBox.getPaddingRight(),
                selectCheckBox.getPaddingBottom());

        return view;
    }


    @Override
    public void onDestroy() {
        // Balances registerEditReceiver; clearing the field lets a later registration proceed.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    /** Shows the controls for the item's type: the origin, edit and bottom controls, and the video duration tip. */
    private void showControlsFor(View root, ImageItem imageItem) {
        View topTipLayout = root.findViewById(PhotoKitViewIds.layout_tips);
        View bottomLayout = root.findViewById(PhotoKitViewIds.layout_bottom);
        if (imageItem != null && imageItem.getType() == 1) {
            originCheckBox.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            if (isSendEnabled()) {
                topTipLayout.setVisibility(View.GONE);
            } else {
                topTipLayout.setVisibility(View.VISIBLE);
                TextView tipText = root.findViewById(PhotoKitViewIds.tv_tips_summary);
                // Example: a 300-second limit shows 5 minutes, and 90 seconds shows 1, because the
                // division drops the remainder.
                int minute = (int) Math.floor(videoDurationLimit / 60);
                tipText.setText(getString(StringIds2.dt_picker_video_duration_AT_over_msg, String.valueOf(minute)));
            }
        } else {
            // The edit entry follows the configured origin flag, while the origin box is always
            // shown for non-video items.
            editText.setVisibility(PhotoKitConfig.getInstance().getConfig().isOriginEnabled() ? View.VISIBLE : View.GONE);
            originCheckBox.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            topTipLayout.setVisibility(View.GONE);
        }
    }

    public final void updatePage(int position) {
        currentIndex = position;
        updateOriginLabel(position);
        ImageItem imageItem = null;
        if (currentIndex >= 0 && currentIndex < items.size()) {
            imageItem = items.get(currentIndex);
        }

        if (imageItem != null) {
            if (getView() != null) {
                showControlsFor(getView(), imageItem);
            }
            // The listener is detached while the box is synced to the item, so moving to another
            // page does not count as a pick and skips the max-choose check.
            selectCheckBox.setOnCheckedChangeListener(null);
            selectCheckBox.setChecked(imageItem.isSelected());
            selectCheckBox.setOnCheckedChangeListener(checkedChangeListener);
            if (previewListener != null) {
                previewListener.onPreview(position, items.size(), null);
            }
        }
    }

    @Override
    public void onPause() {
        // Broadcast on every pause, so the host gets the changes even when the user leaves without
        // sending.
        final Intent intent = new Intent("com.workapp.choose.pictire.from.preview");
        Bundle bundle = new Bundle();
        // The set is copied into an ArrayList so the extras carry a serializable list.
        bundle.putSerializable("choose_changed_picture_objects", new ArrayList<ImageItem>(chosenItems));
        bundle.putBoolean("send_origin_picture", sendOrigin);
        bundle.putLong("intent_key_seed", seed);
        intent.putExtras(bundle);

        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        super.onPause();
    }

    @Override
    public List<ImageItem> getItemsToSend() {
        // In quick-send mode every previewed item is sent, whether selected or not.
        if (quickSendSingle) {
            return items;
        } else {
            return filterSelected(items);
        }
    }

    /**
     * Keeps the non-null items marked selected, in list order; a null list gives an empty result.
     */
    public static List<ImageItem> filterSelected(List<ImageItem> imageItems) {
        ArrayList<ImageItem> chooseItems = new ArrayList<ImageItem>();
        if (imageItems != null) {
            for (ImageItem item : imageItems) {
                if (item != null && item.isSelected()) {
                    chooseItems.add(item);
                }
            }
        }
        return chooseItems;
    }

    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView == selectCheckBox) {
                // Example: with maxChoose 9 and nine items selected, checking another shows the
                // toast and unchecks the box; that call comes back into this listener with false,
                // which marks the current item unselected and adds it to chosenItems.
                if (isChecked && getItemsToSend().size() >= maxChoose) {
                    ToastUtils.showToast(Doraemon.getContext().getString(StringIds2.choose_picture_reach_max, Integer.valueOf(maxChoose)));
                    selectCheckBox.setChecked(false);
                    return;
                }

                if (currentIndex >= 0 && currentIndex < items.size()) {
                    ImageItem imageItem = items.get(currentIndex);

                    if (imageItem != null) {
                        if (imageItem.getType() == 1 && isChecked) {
                            ImageLoader.getInstance().preload(imageItem.getAsyncThumbnailPath(), imageItem.getLocalUrl());
                        }
                        imageItem.setSelected(isChecked, System.currentTimeMillis());
                        // The item stays in the set after being unchecked, so the host also learns
                        // of deselections.
                        chosenItems.add(imageItem);
                        if (previewListener != null) {
                            previewListener.onPickStatusChange(imageItem);
                        }
                    }
                }
            } else if (buttonView == originCheckBox) {
                sendOrigin = isChecked;
            }
        }
    };

    @Nullable
    public final ImageItem getCurrentItem() {
        ImageItem imageItem = null;
        if (currentIndex >= 0 && currentIndex < items.size()) {
            imageItem = items.get(currentIndex);
        }
        return imageItem;
    }

    @Override
    public boolean isSendOrigin() {
        return sendOrigin;
    }

    public final void registerEditReceiver() {
        if (receiver != null) {
            return;
        }

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts are ignored while the fragment is not attached, since updatePage
                // touches its views and resources.
                if (!isDetached() && isAdded()) {
                    String action = intent.getAction();
                    if ("action_edit_picture_change".equals(action)) {
                        // Seeds are compared only when the switch is on and this fragment's seed
                        // is nonzero; a broadcast without a seed reads as 0. Example: seed 42
                        // rejects a broadcast carrying 7.
                        if (SeedSwitch.isEnabled()) {
                            long currentSeed = seed;
                            if (0 != currentSeed) {
                                if (currentSeed != intent.getLongExtra("intent_key_seed", 0)) {
                                    return;
                                }
                            }
                        }

                        String filePath = intent.getStringExtra("intent_key_original_path");
                        String newUrl = intent.getStringExtra("intent_key_repath_url");
                        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(newUrl)) {
                            if (currentIndex >= 0 && currentIndex < items.size()) {
                                ImageItem imageItem = items.get(currentIndex);
                                if (imageItem != null) {
                                    // Only the item on screen is updated, and only when the edited
                                    // original path equals its content path.
                                    if (filePath.equals(imageItem.getContentPath())) {
                                        imageItem.setImage(newUrl);
                                        updatePage(currentIndex);

                                        if (pagerAdapter != null) {
                                            // Because getItemPosition returns POSITION_NONE, this
                                            // rebuilds every live page so the new image is drawn.
                                            pagerAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_edit_picture_change");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
    }


    @Override
    public void setOnPreviewListener(OnPreviewListener onPreviewListener) {
        this.previewListener = onPreviewListener;
    }

    public final void updateOriginLabel(int position) {
        // Out-of-range positions leave the label as it was.
        if (position >= 0 && position < items.size()) {
            String currentImagePath = items.get(position).getContentPath();
            String fileName = "";
            if (!TextUtils.isEmpty(currentImagePath)) {
                if (displayNames.containsKey(currentImagePath)) {
                    fileName = displayNames.get(currentImagePath);
                } else {
                    fileName = FileUtils2.getFileName(currentImagePath);
                    displayNames.put(currentImagePath, fileName);
                }
            }
            // The file name fills the format argument of the label string; an empty path gives an
            // empty name.
            originCheckBox.setText(String.format(getString(StringIds2.origin_pic_choose), fileName));
        }
    }
}
