/*
 * Shows the device's photos and videos in a grid and lets the user pick from them, either one item
 * per tap or several items checked against a limit, with a folder switcher, camera capture and a
 * bottom bar for preview, send and original size. onCreate reads the arguments bundle into mode
 * flags, creates the MediaAlbumModel that owns folder data and the selection, and registers a
 * local broadcast receiver. onCreateView then builds the AlbumAdapter and the views, so it depends
 * on the fields set in onCreate. Taps go through selectItem, which changes selection state, then
 * refreshSelection updates the bottom bar and notifyPickStatus tells pickListener and redraws the
 * grid. Results from the preview and edit screens come back as local broadcasts and are merged
 * into the model. Camera results come back through onActivityResult, using captureUri, which is
 * kept across recreation in the saved state.
 */
package com.alibaba.laiwang.photokit.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.permission.annotation.NeedsPermission;
import com.alibaba.android.dingtalk.permission.annotation.RuntimePermissions;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.Priority;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.laiwang.photokit.picker.drag.GridViewCustomTouchListener;
import com.alibaba.laiwang.photokit.picker.edit.activity.CameraActivity;
import com.alibaba.laiwang.photokit.picker.media.MediaAlbumModel;
import com.alibaba.laiwang.photokit.statistic.JitterStatisticsJudger;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.alibaba.selrovel.photokit.picker.AlbumAdapter;
import com.alibaba.selrovel.photokit.picker.ImageFolderDialog;
import com.alibaba.selrovel.photokit.picker.IndexedCheckBox;
import com.alibaba.selrovel.photokit.picker.OnPickListener;
import com.alibaba.selrovel.photokit.picker.media.BaseAlbumModel;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AlbumFolder;
import unnamed.FileUtils2;
import unnamed.ImageFileUtils;
import unnamed.Logger2;
import unnamed.PhotoKitConfig;
import unnamed.PickerFragment2Permissions;
import unnamed.PrefUtils2;
import unnamed.ImageLoader;
import unnamed.PhotoKitLayoutIds;
import unnamed.SeedSwitch;
import unnamed.SelectionUtils;
import unnamed.StringIds2;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.ViewCaptureUtils;
import unnamed.PhotoKitViewIds;

/**
 * The fragment of Picker
 */
@RuntimePermissions
public class PickerFragment2 extends AbstractPickerFragment {
    /**
     * Computed once when the class is initialised, from the photokit config: 4 columns for the
     * dense grid, otherwise 3.
     */
    public static final int COLUMN_COUNT = PhotoKitConfig.getInstance().getConfig().useDenseGrid() ? 4 : 3;
    /**
     * Spacing in dp, used for the grid's top and bottom padding and for the gaps between cells;
     * setupGridView converts it to pixels.
     */
    public static final int GRID_SPACING_DP = PhotoKitConfig.getInstance().getConfig().useDenseGrid() ? 1 : 2;

    public AlbumAdapter albumAdapter;
    public MediaAlbumModel albumModel;

    public GridView gridView;
    public TextView folderText;
    public TextView previewText;
    public TextView arrowText;
    public Button sendButton;
    public View bottomControl;
    public CheckBox originCheckBox;
    public View picSizeModeView;
    public TextView picSizeText;
    /**
     * Uri the camera writes its photo to. startCamera sets it, the external camera path replaces
     * it, and onActivityResult reads it. It is saved under "uri" so a recreated fragment still
     * knows the target file.
     */
    public Uri captureUri;
    /**
     * From "album_single". In single mode a grid tap selects the item at once, and the preview and
     * send buttons are hidden.
     */
    public boolean singleMode;
    public boolean hideFunctionButton;

    /**
     * From "album_choose_num" with a default of 9. It is also passed to the model as its selection
     * limit, and the camera cell checks it before opening.
     */
    public int maxChooseNum;

    /**
     * When true, a captured photo is also copied into the device album on a background thread.
     */
    public boolean needSave;

    /**
     * Mirrored two ways with originCheckBox. It can be overwritten by the preview screen's
     * broadcast, and it is reset to false when the selection becomes empty and the checkbox is
     * unchecked in code.
     */
    public boolean sendOrigin;

    public boolean videoCompress; //是否支持视频压缩，默认是false

    /**
     * Controls whether the original-size row is visible. In single mode it also decides whether
     * the bottom bar is shown at all.
     */
    public boolean allowCheckOrigin;
    /**
     * Set from "album_mode" when present, otherwise 1 or 0 from "album_show_video". isVideoMode is
     * true for 1 and 2; isVideoFolderMode is true only for 2.
     */
    public int albumMode = 0;  // default value

    /**
     * These four stamp fields come from the arguments. A non-null time switches the fragment to
     * the stamped flow: selectItem shows showEditPreview, and openCamera launches CameraActivity
     * with all four values.
     */
    public String time;
    public String address;
    public String dateWeather;
    public String username;

    public boolean frontCamera = false;
    public boolean slidingSelectEnable = false;

    public ImageFolderDialog folderDialog;
    /**
     * Id of the folder being shown. It defaults to "ALL", is stored under "pref_folder_id" when
     * the user switches folders, and is compared with the ids the model reports.
     */
    public String folderId;

    public OnPickListener pickListener;
    public View.OnClickListener sendClickListener;
    public BroadcastReceiver receiver;

    /**
     * Created only when sliding selection is enabled. The long-click handler uses it to start a
     * drag that selects or deselects several cells.
     */
    public GridViewCustomTouchListener gridViewTouchListener;

    public boolean exclusiveVideo;
    /**
     * Created on first use. It records parent directories already rescanned, so each one is
     * scanned at most once for this fragment instance.
     */
    public Set<File> scannedFolders;
    /**
     * Read from "intent_key_seed". When SeedSwitch is on and this is non-zero, broadcasts carrying
     * a different seed are ignored, so another picker's preview does not change this grid.
     */
    public long seed;
    /**
     * Receives the model's load and selection callbacks. Every method checks for missing views or
     * data first, because a load can finish before the views exist or after onDestroy has nulled
     * the adapter.
     */
    public BaseAlbumModel.LoadAlbumCallback loadAlbumCallback = new BaseAlbumModel.LoadAlbumCallback() {
        @Override
        public void onDataUpdate(String folderId) {
            // Only an update for the folder currently on screen reloads the adapter. Updates for
            // other folders are dropped until the user switches to them.
            if (null == albumAdapter || null == folderId) {
                return;
            }
            if (folderId.equals(PickerFragment2.this.folderId)) {
                Logger2.i("photokit", StringUtils2.concat("Data update for [", folderId, "]"));
                List<ImageItem> list = albumModel.getFolderImages(PickerFragment2.this.folderId);
                albumAdapter.setImages(list);
                albumAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFoldersInit() {
            // Once the folder list is known, the label shows the name of the folder matching
            // folderId. If none matches, the label is left as it was.
            if (null == folderText || null == albumModel || null == albumModel.getFolders() || albumModel.getFolders().isEmpty()) {
                return;
            }
            for (AlbumFolder folder : albumModel.getFolders()) {
                if (null != folderId && folderId.equals(folder.getId())) {
                    folderText.setText(folder.getName());
                    break;
                }
            }
        }

        @Override
        public void onChooseStatusChange(ImageItem item) {
            // Passes no checkbox listener, so only the bottom bar is refreshed here.
            refreshSelection(item, null);
        }
    };


    /**
     * 返回是否有一个符合规则的视频与图文混选的矛盾。
     * 如果选中的是视频，并且图片和视频一共大于1时，说明有冲突，会toast提示。
     * 如果选中的是图片，并且图片大于1，视频大于0时，说明有冲突，会toast提示。
     *
     * @param item 选中的ImageItem
     * @param list 被选择的列表
     */
    public static boolean hasVideoImageConflict(@Nullable ImageItem item, List<? extends ImageItem> list) {
        // No conflict is reported when the item is already selected, so deselecting is never
        // blocked. It is also not reported when the selection is null, empty or holds only nulls.
        if (item == null || item.isSelected() || null == list || list.isEmpty()) {
            return false;
        }
        // Only the first non-null selected entry is checked, as a sample of what the selection
        // holds. For example, a selection of [null, video] with an image tapped gives the video
        // sample, which is a mix conflict.
        ImageItem sampleItem = null;
        for (ImageItem im : list) {
            if (im != null) {
                sampleItem = im;
                break;
            }
        }
        if (sampleItem == null) {
            Logger2.i("photokit", "[filter] all null.");
            return false;
        }
        // A new video conflicts with any non-empty selection: a video sample gives the one-video
        // toast, an image sample gives the no-mixing toast. A new image conflicts only when the
        // sample is a video.
        if (item.isVideo()) {
            if (sampleItem.isVideo()) {
                ToastUtils.showToast(StringIds2.dt_photokit_pick_img_only_one_video_tips);
                Logger2.i("photokit", "[filter] only one video");
            } else {
                ToastUtils.showToast(StringIds2.dt_photokit_pick_img_no_img_and_video);
                Logger2.i("photokit", "[filter] no video and image");
            }
            return true;
        } else {
            if (sampleItem.isVideo()) {
                ToastUtils.showToast(StringIds2.dt_photokit_pick_img_no_img_and_video);
                Logger2.i("photokit", "[filter] no video and image");
                return true;
            }
        }
        return false;
    }


    public static PickerFragment2 newInstance(Bundle bundle) {
        // The arguments are required because onCreate reads every mode flag from them.
        if (bundle == null) {
            throw new IllegalArgumentException("Bad param bundle,it is null.");
        }
        PickerFragment2 fragment = new PickerFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a stamped copy of the photo at path. The stamp layout is filled with the photo and
     * the address, username, dateWeather and time text, the region view is captured to a bitmap,
     * saved, and reported to pickListener as a new selected item.
     */
    public final void showEditPreview(final String path) {
        final View editView = getActivity().getLayoutInflater().inflate(PhotoKitLayoutIds.picedit_activity, null);
        final ImageView photoImg = (ImageView) editView.findViewById(PhotoKitViewIds.picedit_photo);
        photoImg.setImageURI(Uri.parse(path));
        TextView locationTxt = (TextView) editView.findViewById(PhotoKitViewIds.picedit_location);
        locationTxt.setText(address);
        TextView usernameTxt = (TextView) editView.findViewById(PhotoKitViewIds.picedit_username);
        usernameTxt.setText(username);

        TextView yearTxt = (TextView) editView.findViewById(PhotoKitViewIds.picedit_year);
        yearTxt.setText(dateWeather);
        TextView timeTxt = (TextView) editView.findViewById(PhotoKitViewIds.picedit_time);
        timeTxt.setText(time);

        final View region = editView.findViewById(PhotoKitViewIds.picedit_region);
        final ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        // Index 0 makes the overlay the first child of the decor view, so it is drawn beneath the
        // existing content while still being attached and laid out.
        decor.addView(editView, 0);
        // The capture is deferred to a later pass of the UI loop so the newly added view has been
        // laid out and the region has a size to draw.
        editView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ViewCaptureUtils.captureView(region);

                Uri uri = ViewCaptureUtils.saveBitmap(getActivity(), bitmap);

                // When saving fails, the overlay is still removed and the bitmap recycled before
                // returning, as on the success path.
                if (uri == null) {
                    ToastUtils.showToast(StringIds2.sdcard_unavailable);
                    Logger2.e("Pick", "sdcard unavailable");
                    decor.removeView(editView);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return;
                }
                //选择了该图片，触发Listener
                if (pickListener != null) {
                    // The saved Uri is turned into a file path for both the content and the local
                    // path, with zero sizes.
                    ImageItem item = new ImageItem(0, uriToPath(uri), uriToPath(uri), 0, 0);
                    item.setSelected(true, System.currentTimeMillis());
                    pickListener.onPickStatusChange(item);
                }

                decor.removeView(editView);

                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        });
    }

    /**
     * Uses the default send label unless the host activity's intent carries a non-empty
     * "intent_key_send_btn_name". refreshSelection appends the count to whatever this returns.
     */
    public final String getSendButtonText() {
        String sendButtonText = getString(StringIds2.and_chat_input_button_send);
        if (this.getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("intent_key_send_btn_name"))) {
                sendButtonText = getActivity().getIntent().getStringExtra("intent_key_send_btn_name");
            }
        }
        return sendButtonText;
    }

    public final void setupGridView(View rootView) {
        gridView = (GridView) rootView.findViewById(PhotoKitViewIds.album_gv);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The spacing is applied as vertical padding and as gaps; there is no horizontal padding,
        // so the cells span the full screen width.
        int spacing = ToastUtils.dipToPx(getActivity().getApplicationContext(), GRID_SPACING_DP);
        gridView.setPadding(0, spacing, 0, spacing);
        gridView.setVerticalSpacing(spacing);
        gridView.setHorizontalSpacing(spacing);
        // Cell width divides what is left after the gaps between columns. For example, 1080 px
        // wide with spacing of 6 px and 3 columns gives (1080 - 2*6) / 3 = 356 px; integer
        // division drops any remainder.
        int imgWidth = (screenWidth - (COLUMN_COUNT - 1) * spacing) / COLUMN_COUNT;
        albumAdapter.setItemSize(imgWidth, imgWidth);
        albumAdapter.setGridView(gridView);
        gridView.setAdapter(albumAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
                // Adapter positions include header cells, but the model lists and
                // getItemAtPosition here use positions without them, so the header count is
                // subtracted.
                final int realPosition = position - albumAdapter.getHeaderCount();
                IndexedCheckBox checkBox = (IndexedCheckBox) v.findViewById(PhotoKitViewIds.album_item_media_cbx_icon);
                // Cells of view type 0 are header cells, and only the one at position 0 opens the
                // camera.
                if (albumAdapter.getItemViewType(position) == 0) {
                    if (position == 0) {
                        // In multi mode the camera is refused when the selection is a video under
                        // exclusiveVideo, or when the selection is already at the limit. In single
                        // mode it always proceeds.
                        if (albumModel != null && !singleMode) {
                            List<ImageItem> selectImages = albumModel.getSelectedItems();
                            if (selectImages != null && !selectImages.isEmpty()) {
                                if (exclusiveVideo) {  // 开启互斥选择，至多只能选择一个视频
                                    ImageItem item = selectImages.get(0);
                                    if (item != null && item.getType() == 1) {
                                        ToastUtils.showToastMessage(Doraemon.getContext().getString(StringIds2.dt_photokit_pick_img_no_img_and_video));
                                        Logger2.i("photokit", "filter open camera when it has video");
                                        return;
                                    }
                                }
                                int openCameraNum = maxChooseNum;
                                if (selectImages.size() >= openCameraNum) {
                                    ToastUtils.showToastMessage(Doraemon.getContext().getString(StringIds2.and_choose_picture_reach_max, openCameraNum));
                                    return;
                                }
                            }
                        }
                        // Goes through the generated permission helper instead of calling
                        // openCamera directly, so the permissions declared on openCamera are
                        // checked first.
                        PickerFragment2Permissions.openCameraWithCheck(PickerFragment2.this);
                    }
                } else {
                    ImageItem item = (ImageItem) parent.getItemAtPosition(realPosition);
                    // Single mode selects on tap. A video's thumbnail is preloaded first, and the
                    // adapter's single-choice view is updated only when not in the stamped flow.
                    // The cell's checkbox is passed as the check listener.
                    if (singleMode) {
                        if (item != null && item.getType() == 1) {
                            ImageLoader.getInstance().preloadThumbnail(item.getAsyncThumbnailPath(), item.getLocalUrl());
                        }
                        if (time == null) {
                            albumAdapter.updateSingleChoiceView(v, item);
                        }
                        selectItem(item, checkBox);
                    } else {
                        // In multi mode a tap opens the preview over the whole current folder,
                        // starting at the tapped item; checking happens through the checkbox
                        // instead.
                        if (pickListener != null) {
                            pickListener.onPreviewClick(albumModel.getFolderImages(folderId), albumModel.getSelectedItems(), realPosition, OnPickListener.PickMode.Pick);
                        }
                    }
                }
            }
        });

        if (slidingSelectEnable) {
            gridViewTouchListener = new GridViewCustomTouchListener(gridView, albumAdapter, true);
            gridView.setOnTouchListener(gridViewTouchListener);
            gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long idL) {
                    // Long-pressing a header cell does nothing. Otherwise the drag starts with the
                    // opposite of the pressed item's state, or with selecting when no item is
                    // found. Returning false leaves the long click unconsumed.
                    if (albumAdapter.getItemViewType(position) == 0) {
                        return false;
                    }
                    if (null != gridViewTouchListener) {
                        ImageItem clickedImage = (ImageItem) parent.getItemAtPosition(position - albumAdapter.getHeaderCount());
                        boolean selected = true;
                        if (null != clickedImage) {
                            selected = !clickedImage.isSelected();
                        }
                        gridViewTouchListener.startSlideSelect(true, position, selected);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Wires the bottom bar. Preview opens the current selection from index 0, send is forwarded to
     * sendClickListener, and the origin checkbox writes sendOrigin. Both buttons start disabled
     * until refreshSelection sees a selection.
     */
    public final void setupBottomControls(View rootView) {
        bottomControl = rootView.findViewById(PhotoKitViewIds.album_bottom_control);
        folderText = (TextView) rootView.findViewById(PhotoKitViewIds.tv_image_folder);
        folderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFolderDialog();
            }
        });

        previewText = (TextView) rootView.findViewById(PhotoKitViewIds.tv_preview);
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickListener != null) {
                    List<ImageItem> selectImages = albumModel.getSelectedItems();
                    pickListener.onPreviewClick(selectImages, selectImages, 0, OnPickListener.PickMode.Preview);
                }
            }
        });
        previewText.setEnabled(false);

        sendButton = (Button) rootView.findViewById(PhotoKitViewIds.btn_send);
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendClickListener != null) {
                    sendClickListener.onClick(v);
                }
            }
        });
        sendButton.setText(getSendButtonText());
        picSizeModeView = rootView.findViewById(PhotoKitViewIds.pic_size_mode);
        picSizeModeView.setVisibility(allowCheckOrigin ? View.VISIBLE : View.GONE);
        originCheckBox = (CheckBox) rootView.findViewById(PhotoKitViewIds.cb_send_origin);
        picSizeText = (TextView) rootView.findViewById(PhotoKitViewIds.tv_pic_size);
        originCheckBox.setChecked(sendOrigin);
        originCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sendOrigin = isChecked;
            }
        });

        // Single mode hides preview and send. The bar itself is hidden only in single mode when
        // the original-size row is not allowed either.
        if (singleMode) {
            previewText.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
        } else {
            previewText.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
        }
        if (!singleMode || allowCheckOrigin) {
            bottomControl.setVisibility(View.VISIBLE);
        } else {
            bottomControl.setVisibility(View.GONE);
        }
    }

    public final void registerBroadcastReceiver() {
        // Registering is done once; a second call keeps the existing receiver. onDestroy
        // unregisters it.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts that arrive while the fragment is detached or not added are ignored,
                // because the handlers touch views and the model.
                if (isDetached() || !isAdded()) {
                    return;
                }
                if ("com.workapp.choose.pictire.from.preview".equals(intent.getAction())) {
                    if (SeedSwitch.isEnabled() && 0 != seed && seed != intent.getLongExtra("intent_key_seed", 0)) {
                        return;
                    }
                    // Each item sent back by the preview is matched by content path to the model's
                    // own instance, and items the model does not know are skipped. A deselection
                    // is first removed from the selected list, then the flag, time and index are
                    // copied onto the model instance. The bar and pickListener are updated only
                    // when the state changed, and the adapter is redrawn once after the loop.
                    @SuppressWarnings("unchecked")
                    ArrayList<ImageItem> chooseChangedItems = (ArrayList<ImageItem>) intent.getSerializableExtra("choose_changed_picture_objects");
                    if (chooseChangedItems != null && chooseChangedItems.size() > 0) {
                        for (ImageItem item : chooseChangedItems) {
                            if (item == null) {
                                continue;
                            }
                            ImageItem itemInAdapter = albumModel.getImageItem(item.getContentPath());
                            if (itemInAdapter == null) {
                                continue;
                            }
                            boolean selectionChanged = item.isSelected() != itemInAdapter.isSelected();
                            if (selectionChanged && !item.isSelected()) {
                                SelectionUtils.toggleSelection(item, albumModel.getSelectedItems(), null, null);
                            }
                            itemInAdapter.setSelected(item.isSelected(), item.getSelectedTime());
                            itemInAdapter.updateSelected(item.getSelectedIndex());
                            if (selectionChanged) {
                                refreshSelection(itemInAdapter, null);
                                if (pickListener != null) {
                                    pickListener.onPickStatusChange(itemInAdapter);
                                }
                            }
                        }
                        albumAdapter.notifyDataSetChanged();
                    }
                    // The preview's original-size choice replaces the current one, defaulting to
                    // the current value when absent. A full refresh with no item then recomputes
                    // the bar from the whole selection.
                    sendOrigin = intent.getBooleanExtra("send_origin_picture", sendOrigin);
                    originCheckBox.setChecked(sendOrigin);
                    refreshSelection(null, null);
                } else if ("action_edit_picture_change".equals(intent.getAction())) {
                    if (SeedSwitch.isEnabled() && 0 != seed && seed != intent.getLongExtra("intent_key_seed", 0)) {
                        return;
                    }
                    if (isDetached() || !isAdded()) {
                        return;
                    }
                    // The edit screen reports the original path and the edited file. The model
                    // item keyed by the original path is pointed at the edited image, and nothing
                    // happens if either extra is empty.
                    String originalPath = intent.getStringExtra("intent_key_original_path");
                    String repathUrl = intent.getStringExtra("intent_key_repath_url");
                    if (TextUtils.isEmpty(originalPath) || TextUtils.isEmpty(repathUrl)) {
                        return;
                    }
                    ImageItem itemUpdated = albumModel.getImageItem(originalPath);
                    if (itemUpdated != null) {
                        itemUpdated.setImage(repathUrl);
                        refreshSelection(itemUpdated, null);
                        if (pickListener != null) {
                            pickListener.onPickStatusChange(itemUpdated);
                        }
                        albumAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        IntentFilter intent = new IntentFilter("com.workapp.choose.pictire.from.preview");
        intent.addAction("action_edit_picture_change");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intent);
    }

    /**
     * True only when the item's adapter position lies between the grid's first and last visible
     * positions, inclusive. It is false for a null item or before the adapter exists.
     */
    public final boolean isItemVisible(ImageItem item) {
        boolean visible = false;
        if (item != null && null != albumAdapter) {
            int start = gridView.getFirstVisiblePosition();
            int end = gridView.getLastVisiblePosition();
            int position = albumAdapter.getPosition(item);
            if (position >= start && position <= end) {
                visible = true;
            }
        }
        return visible;
    }

    /**
     * Recomputes the bottom bar from the model's selection. The active branch is taken when the
     * given item is selected or the selection is non-empty; otherwise everything is disabled and
     * the checkbox listener is unchecked.
     */
    public final void refreshSelection(ImageItem item, AlbumAdapter.AlbumSelectListener.ICheckedListener checkListener) {
        List<ImageItem> selectedItems = albumModel.getSelectedItems();
        if ((item != null && item.isSelected()) || (selectedItems != null && selectedItems.size() > 0)) {
            previewText.setEnabled(true);
            long origSize = 0;
            // Adds up the content sizes of the selected items, counting null entries as 0. For
            // example, 1,048,576 and 524,288 bytes give 1,572,864, which is formatted into the
            // size text; a total of 0 clears the text.
            for (ImageItem tempItem : selectedItems) {
                origSize += tempItem == null ? 0 : tempItem.getContentSize();
            }

            if (origSize > 0) {
                String pickSize = FileUtils2.formatFileSize(origSize);
                picSizeText.setText(String.format(getString(StringIds2.origin_pic_choose), pickSize));
            } else {
                picSizeText.setText("");
            }

            if (checkListener != null && item != null) {
                // The checkbox shows a 1-based number, so a selected index of 0 is displayed as 1.
                checkListener.check(item.getSelectedIndex() + 1);
            }
            sendButton.setEnabled(true);
            // The send label gets the count in parentheses; for example, two selected items give
            // the base label followed by "(2)".
            sendButton.setText(DDStringBuilderProxy.getDDStringBuilder().append(getSendButtonText()).append("(")
                    .append(selectedItems.size()).append(")").toString());
            originCheckBox.setEnabled(true);

        } else {
            previewText.setEnabled(false);
            picSizeText.setText("");
            sendButton.setEnabled(false);
            sendButton.setText(getSendButtonText());
            originCheckBox.setEnabled(false);
            // Unchecking in code fires the change listener set in setupBottomControls, which also
            // sets sendOrigin back to false.
            originCheckBox.setChecked(false);
            if (checkListener != null) {
                checkListener.unCheck();
            }
        }
    }

    public final void toggleFolderDialog() {
        // Does nothing until the model has loaded at least one folder.
        if (albumModel.getFolders() == null || albumModel.getFolders().isEmpty()) {
            return;
        }
        // The dialog is built once and reused. The index of the entry matching folderId is marked
        // as selected; the loop does not stop early, so if several entries matched, the last would
        // be marked.
        if (null == folderDialog) {
            folderDialog = new ImageFolderDialog(getActivity(), albumModel.getFolders());
            int i = 0;
            for (AlbumFolder folder : albumModel.getFolders()) {
                if (folderId.equals(folder.getId())) {
                    folderDialog.setSelectedIndex(i);
                }
                i++;
            }
            folderDialog.setItemClickListener(new ImageFolderDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int adapterPos) {
                    // Switching folders stores the id in preferences, renames the label, and asks
                    // the model to load that folder. The grid is filled at once if images are
                    // already available; otherwise it is filled when the model reports
                    // onDataUpdate for this id.
                    AlbumFolder albumFolder = albumModel.getFolders().get(adapterPos);
                    folderId = albumFolder.getId();
                    PrefUtils2.putString(getActivity().getApplicationContext(), "pref_folder_id", folderId);
                    folderText.setText(albumFolder.getName());
                    albumModel.loadFolder(folderId);
                    List<ImageItem> imgs = albumModel.getFolderImages(folderId);
                    if (imgs != null) {
                        albumAdapter.setImages(imgs);
                        albumAdapter.notifyDataSetChanged();
                    }
                    folderDialog.dismiss();
                }
            });
        }
        // The listeners are set again on every toggle and flip the arrow icon up while the dialog
        // shows and down when it closes.
        folderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (arrowText != null) {
                    arrowText.setText(StringIds2.icon_down);
                }
            }
        });
        folderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (arrowText != null) {
                    arrowText.setText(StringIds2.icon_up);
                }
            }
        });
        if (folderDialog.isShowing()) {
            folderDialog.dismiss();
        } else {
            folderDialog.show();
        }
    }

    public final void selectItem(ImageItem item, AlbumAdapter.AlbumSelectListener.ICheckedListener checkListener) {
        if (item == null) {
            return;
        }

        // 此处干预了item的选中与否
        if (item.getType() == 0 && !ImageFileUtils.isDisplayableImage(item.getContentPath())) {
            ToastUtils.showToastMessage(Doraemon.getContext().getString(StringIds2.dt_photo_invalid_image_format_tip));
            return;
        }

        File imgFile = new File(item.getContentPath());
        // A missing file is reported, and its folder is rescanned so the album can drop the stale
        // entry.
        if (!imgFile.exists()) {
            ToastUtils.showToastMessage(Doraemon.getContext().getString(StringIds2.dt_photo_pick_file_not_exist));
            scanParentFolder(imgFile);
            return;
        }

        if (singleMode) {
            if (time != null) {
                showEditPreview(item.getContentPath());
            } else {
                // Single mode clears the whole selection before marking this item, so at most one
                // item stays selected. pickListener is told directly instead of through
                // notifyPickStatus.
                albumModel.clearSelection();
                item.setSelected(true, System.currentTimeMillis());
                item.updateSelected(item.getSelectedIndex());
                refreshSelection(item, checkListener);
                if (pickListener != null) {
                    pickListener.onPickStatusChange(item);
                }
            }
        } else { // multi-select
            List<ImageItem> selectedItems = albumModel.getSelectedItems();
            // With a limit of 1 in multi mode, picking a new item deselects every earlier item and
            // then selects this one, so the tap replaces the selection instead of being refused.
            if (maxChooseNum == 1 && !item.isSelected()) { // 如果最大是单选，且当前状态是要选中。
                for (ImageItem itemTemp : selectedItems) {
                    if (null != itemTemp) {
                        itemTemp.setSelected(false, System.currentTimeMillis());
                        itemTemp.updateSelected(itemTemp.getSelectedIndex());
                        isItemVisible(itemTemp);
                    }
                }
                SelectionUtils.toggleSelection(item, albumModel.getSelectedItems(), null, null);
                item.setSelected(true, System.currentTimeMillis());
                item.updateSelected(albumModel.getSelectedItems().indexOf(item));
                refreshSelection(item, checkListener);
                notifyPickStatus(item);
            } else {  //多选
                // Under exclusiveVideo a conflicting tap is dropped. A video is toggled on its
                // own, without the limit check: it is selected with index 0, or reset and removed
                // from the list.
                if (exclusiveVideo) {  // 有视频图片的互斥选择。
                    boolean hasSelect = hasVideoImageConflict(item, selectedItems);
                    if (hasSelect) {
                        return;
                    }
                    if (item.getType() == 1) {  //  选中的为视频
                        if (!item.isSelected()) { //当前为非选中状态
                            item.setSelected(true, System.currentTimeMillis());
                            item.updateSelected(0);
                            refreshSelection(item, checkListener);
                            notifyPickStatus(item);
                        } else {
                            item.reset();
                            selectedItems.remove(item);
                            notifyPickStatus(item);
                        }
                        return;
                    }
                }
                // At the limit a new pick is refused with a toast. This path calls unCheck without
                // a null check, so callers that can reach it pass a non-null listener.
                if (selectedItems.size() >= maxChooseNum && !item.isSelected()) {
                    ToastUtils.showToastMessage(
                            Doraemon.getContext().getString(StringIds2.and_choose_picture_reach_max, maxChooseNum));
                    checkListener.unCheck();

                } else {
                    // On selection, the index is taken from the item's position in the model's
                    // selected list after the flag is set. On deselection, the item is toggled out
                    // of both the selected list and the model's selectedImages.
                    if (!item.isSelected()) {
                        item.setSelected(!item.isSelected(), System.currentTimeMillis());
                        item.updateSelected(albumModel.getSelectedItems().indexOf(item));
                    } else {  // already selected
                        SelectionUtils.toggleSelection(item, albumModel.getSelectedItems(), albumModel.selectedImages, null);
                    }
                    refreshSelection(item, checkListener);
                    notifyPickStatus(item);
                }
            }
        }
    }

    /**
     * Tells pickListener about the item and redraws the whole grid so checkbox numbers on other
     * cells stay in order.
     */
    public final void notifyPickStatus(ImageItem item) {
        if (pickListener != null) {
            pickListener.onPickStatusChange(item);
        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the system camera, writing to a file named from the current time in the camera
     * directory and creating the directory when needed. captureUri keeps the file Uri so
     * onActivityResult can read its path.
     */
    public final void startCamera(int requestCode) {
        try {
            String path = System.currentTimeMillis() + ".jpg";
            Uri uri = null;
            File file = new File(FileUtils2.getCameraDir(getActivity()), path);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            uri = Uri.fromFile(file);
            this.captureUri = uri;
            // From API 24 a file Uri cannot be given to another app, so the intent gets a
            // FileProvider content Uri for the same file, while captureUri keeps the file Uri.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getContext(), FileUtils2.getFileProviderAuthority(getContext()), file);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            if (frontCamera) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            }
            startActivityForResult(intent, requestCode);
        } catch (IllegalStateException ex) { // sdcard unavailable
            ToastUtils.showToast(StringIds2.sdcard_unavailable);
            Logger2.e("Pick", StringUtils2.concat("start camera:", CommonUtils.getStackMsg(ex)));
        } catch (Exception ex) {
            Logger2.e("Pick", StringUtils2.concat("start camera:", CommonUtils.getStackMsg(ex)));
        }
    }

    /**
     * Only in the stamped flow (time set) does this launch CameraActivity with the stamp fields
     * and return true, which makes openCamera stop there.
     */
    public final boolean startEditCamera(int requestCode) {
        if (time != null) {
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra("time", time);
            intent.putExtra("username", username);
            intent.putExtra("address", address);
            intent.putExtra("dateWeather", dateWeather);
            intent.putExtra("front_camera", frontCamera);
            startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * Runs only after read storage permission is granted through the generated helper called in
     * onCreate. It loads the folder list, then the contents of folderId.
     */
    @NeedsPermission("android.permission.READ_EXTERNAL_STORAGE")
    @SuppressLint("InlinedApi")
    public void loadAlbums() {
        albumModel.loadFolders();
        albumModel.loadFolder(folderId);
    }

    /**
     * 扫一遍image的父目录，对相册进行刷新操作。
     * @param image
     */
    public final void scanParentFolder(File image) {
        if (image == null) {
            return;
        }
        File parentFile = image.getParentFile();
        if (parentFile == null) {
            return;
        }
        if (scannedFolders == null) {
            scannedFolders = new HashSet<File>();
        }
        if (!scannedFolders.contains(parentFile)) {
            Context context = Doraemon.getContext();
            if (context != null) {
                FileUtils2.scanDirectory(context, parentFile);
                scannedFolders.add(parentFile);
            }
        }
    }

    /**
     * Copies the image into the device album on a Doraemon worker thread at IMMEDIATE priority; an
     * empty path is ignored.
     */
    public final void saveImageAsync(String iamgePath) {
        if (!TextUtils.isEmpty(iamgePath)) {
            com.alibaba.doraemon.threadpool.Thread thread = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
            thread.setPriority(Priority.IMMEDIATE);
            thread.start(new SaveImageTask(iamgePath, getActivity().getApplicationContext()));
        }
    }

    public static class SaveImageTask implements Runnable {
        public String path;
        public Context context;

        public SaveImageTask(String path, Context context) {
            this.path = path;
            // Only the application context is kept, so the task does not hold the activity while
            // it runs.
            this.context = context.getApplicationContext();
        }

        @Override
        public void run() {
            ImageUtils.saveToAlbum(context, path);
        }
    }

    /**
     * Resolves a Uri to a file path by querying its MediaStore DATA column. A missing cursor, an
     * empty result or any exception from the query is swallowed, and the Uri's own path is used
     * instead.
     */
    public final String uriToPath(Uri u) {
        if (u == null) {
            return null;
        }
        String path = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor mediaCursor = getActivity().managedQuery(u, proj, null, null, null);
        if (mediaCursor != null) {
            try {
                mediaCursor.moveToFirst();
                int column_index = mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = mediaCursor.getString(column_index);
            } catch (Exception e) {
            }
        }
        if (path == null) {
            path = u.getPath();
        }
        return path;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera target so a result delivered to a recreated fragment still has a
            // path to read.
            captureUri = savedInstanceState.getParcelable("uri");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 1 are handled; openCamera uses that code for
        // all three camera types.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Stamped camera: the returned Uri becomes captureUri and the new item is
                // previewed together with the current selection. Handling ends here.
                if (time != null && data != null) {
                    Uri uri = data.getData();
                    captureUri = uri;
                    if (uri != null && pickListener != null) {
                        ImageItem item = new ImageItem(0, uriToPath(uri), uriToPath(captureUri), 0, 0);
                        //选择了该图片，触发Listener
                        previewItem(pickListener, item);
                    }

                    return;
                } else if (PhotoKitConfig.getInstance().getConfig().useExternalCamera()) {//如果使用的是聊天自定义的相机，返回该Intent
                    captureUri = null;
                    if (data != null && data.getExtras() != null) {

                        String imagePathList = data.getStringExtra("IMAGE_PATH");
                        String firstImgPathStr = null;
                        if (!TextUtils.isEmpty(imagePathList)) {
                            try {
                                JSONArray jsonArray = JSON.parseArray(imagePathList);
                                if (jsonArray == null || jsonArray.isEmpty()) {
                                    Logger2.e("pick", "picture result is null");
                                } else {
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    if (jsonObject != null) {
                                        firstImgPathStr = jsonObject.getString("path");
                                    }
                                }
                            } catch (Exception e) {
                                Logger2.e("pick", "parse exp: " + e.getMessage());
                            }
                        } else {
                            Logger2.e("pick", "picture result jsonstring is null");
                        }

                        if (!TextUtils.isEmpty(firstImgPathStr)) {
                            captureUri = Uri.parse(firstImgPathStr);
                        }
                    }
                }

                // All three camera types meet here. With a usable path, the photo is saved to the
                // album if asked for; single mode reports it at once as a selected item, and multi
                // mode opens the preview with it appended to the selection.
                if (captureUri != null && !TextUtils.isEmpty(captureUri.getPath())) {
                    String capturePath = captureUri.getPath();

                    if (needSave) {
                        saveImageAsync(capturePath);
                    }

                    if (singleMode) {
                        if (pickListener != null) {
                            ImageItem item = new ImageItem(0, capturePath, capturePath, 0, 0);
                            item.setSelected(true, System.currentTimeMillis());
                            pickListener.onPickStatusChange(item);
                        }
                    } else { // multi-select mode
                        if (pickListener != null) {
                            ImageItem item = new ImageItem(0, captureUri.getPath(), captureUri.getPath(), 0, 0);
                            previewItem(pickListener, item);
                        }
                    }
                } else { //不应该出现
                    Logger2.e("pick", "capture uri is null");
                }
            }
        }
    }

    /**
     * Opens the preview over the current selection with item appended, or over item alone in
     * single mode. In both cases the preview starts on the new item.
     */
    public final void previewItem(OnPickListener listener, ImageItem item) {
        if (listener == null) {
            return;
        }
        if (item == null) {
            return;
        }

        int selectedPosition = 0;
        List<ImageItem> selected = new ArrayList<>();
        if (!singleMode) {
            MediaAlbumModel model = albumModel;
            if (model != null) {
                List<ImageItem> items = model.getSelectedItems();
                if (items != null && !items.isEmpty()) {
                    selected.addAll(items);
                    // The new item's index equals the size of the earlier selection; for example,
                    // 2 selected items give a list of 3 with the preview starting at position 2.
                    selectedPosition += items.size();
                }
            }
        }
        selected.add(item);

        item.setSelected(true, System.currentTimeMillis());
        item.updateSelected(selectedPosition);


        listener.onPreviewClick(selected, selected, selectedPosition, OnPickListener.PickMode.Preview);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) { // bad param
            return;
        }
        singleMode = bundle.getBoolean("album_single", false);
        maxChooseNum = bundle.getInt("album_choose_num", 9);

        needSave = bundle.getBoolean("album_need_save", true);
        // An explicit "album_mode" wins over the older "album_show_video" flag.
        if (bundle.containsKey("album_mode")) {
            albumMode = bundle.getInt("album_mode");
        } else {
            boolean mediaValue = bundle.getBoolean("album_show_video", false);
            albumMode = mediaValue ? 1 : 0;
        }
        exclusiveVideo = bundle.getBoolean("only_one_video_and_exclusive_imgs");
        slidingSelectEnable = bundle.getBoolean("intent_key_pick_image_sliding_select_enable", false);
        hideFunctionButton = bundle.getBoolean("album_hide_function_button", false);
        sendOrigin = bundle.getBoolean("send_origin_picture", false);
        videoCompress = bundle.getBoolean("video_compress", false);
        allowCheckOrigin = bundle.getBoolean("allow_check_origin_origin_picture", true);
        time = bundle.getString("time");
        dateWeather = bundle.getString("dateWeather");
        username = bundle.getString("username");
        address = bundle.getString("address");
        frontCamera = bundle.getBoolean("front_camera");
        seed = bundle.getLong("intent_key_seed");
        // The stored folder is corrected in order. "ALL_VIDEO" outside video mode becomes "ALL",
        // an empty value becomes "ALL", and video folder mode always forces "ALL_VIDEO". For
        // example, mode 0 with a stored "ALL_VIDEO" shows "ALL".
        folderId = PrefUtils2.getString(getActivity().getApplicationContext(), "pref_folder_id");
        if (!isVideoMode() && "ALL_VIDEO".equals(folderId)) {
            folderId = "ALL";
        }
        if (TextUtils.isEmpty(folderId)) {
            folderId = "ALL";
        }
        if (isVideoFolderMode()) {
            folderId = "ALL_VIDEO";
        }

        albumModel = new MediaAlbumModel(getActivity().getApplicationContext(), albumMode);
        albumModel.setLoadCallback(loadAlbumCallback);
        albumModel.setMaxSelect(maxChooseNum);
        // Gives the jitter statistics the grid's first visible position, the height of one cell
        // and the grid height. Each method has a fallback for when the grid does not exist yet,
        // and the cell height falls back to 1 rather than 0.
        albumModel.setGridViewHook(new JitterStatisticsJudger.IGridViewHook() {
            @Override
            public int getFirstVisiblePos() {
                return gridView != null ? gridView.getFirstVisiblePosition() : 0;
            }

            @Override
            public int getGridSize() {
                if (gridView != null && gridView.getChildCount() > 0) {
                    View child = gridView.getChildAt(0);
                    if (child != null) {
                        return child.getHeight();
                    }
                }
                return 1;
            }

            @Override
            public int getGridViewHeight() {
                return gridView != null ? gridView.getHeight() : 0;
            }
        });

        // The receiver is registered before the permission-gated album load.
        registerBroadcastReceiver();
        PickerFragment2Permissions.loadAlbumsWithCheck(PickerFragment2.this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(PhotoKitLayoutIds.fragment_layout_picker2,
                container, false);
        // The adapter depends on singleMode and videoCompress, so it must be built after onCreate
        // has read the arguments.
        albumAdapter = new AlbumAdapter(getActivity(), singleMode, videoCompress);
        albumAdapter.setHideFunctionButton(hideFunctionButton);
        albumAdapter.setAlbumSelectListener(new AlbumAdapter.AlbumSelectListener() {
            @Override
            public void onSelect(ImageItem item, AlbumAdapter.AlbumSelectListener.ICheckedListener checkListener, boolean isMultiSelect) {
                if (item != null && item.getType() == 1) {  // 视频的加载。
                    if (!isMultiSelect) {
                        ImageLoader.getInstance().preloadThumbnail(item.getAsyncThumbnailPath(), item.getLocalUrl());
                    }
                }
                selectItem(item, checkListener);
            }
        });
        arrowText = (TextView) rootView.findViewById(PhotoKitViewIds.arrow);

        rootView.findViewById(PhotoKitViewIds.cancel).setOnClickListener(new View.OnClickListener() {  // 退出按钮的点击
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();  // 退出。
            }
        });
        arrowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folderText != null) {
                    toggleFolderDialog();
                }
            }
        });
        // setupBottomControls sets its own click listener on this same folder text view
        // afterwards, and that listener replaces this one.
        rootView.findViewById(PhotoKitViewIds.tv_image_folder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folderText != null) {
                    toggleFolderDialog();
                }
            }
        });
        // Runs after the adapter and its select listener exist, because setupGridView hands the
        // adapter to the grid.
        setupGridView(rootView);
        setupBottomControls(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // An open folder dialog is dismissed before the fragment goes away.
        if (null != folderDialog) {
            if (folderDialog.isShowing()) {
                folderDialog.dismiss();
            }
        }

        if (null != receiver) {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(receiver);
        }
        if (null != albumModel) {
            albumModel.release();
        }

        if (albumAdapter != null) {
            albumAdapter.release();
            // Nulling the adapter makes any later onDataUpdate callback return early instead of
            // touching it.
            albumAdapter = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated helper, which runs the call that was waiting on the
        // permission.
        PickerFragment2Permissions.handleRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "uri" key that onActivityCreated and onViewStateRestored read.
        if (captureUri != null) {
            outState.putParcelable("uri", captureUri);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable("uri");
        }
    }

    @NeedsPermission({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void openCamera() {
        if (this.startEditCamera(1)) {
            return;
        }

        if (PhotoKitConfig.getInstance().getConfig().useExternalCamera()) {
            PhotoKitConfig.getInstance().getConfig().openExternalCamera(this, 1);
            return;
        }
        startCamera(1);
    }


    @Override
    public boolean isSendOrigin() {
        return sendOrigin;
    }

    @Override
    public void setOnPickListener(OnPickListener listener) {
        pickListener = listener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        sendClickListener = listener;
    }

    @Override
    public MediaAlbumModel getAlbumModel() {
        return albumModel;
    }



    /**
     * True only for album mode 2; onCreate then forces folderId to "ALL_VIDEO".
     */
    public final boolean isVideoFolderMode() {
        return albumMode == 2;
    }

    /**
     * True for album modes 1 and 2. Outside these modes, a stored "ALL_VIDEO" folder is replaced
     * with "ALL".
     */
    public final boolean isVideoMode() {
        return albumMode == 1 || albumMode == 2;
    }



}
