/*
 * Shows the device's media in a grid so the user can pick images and videos, with a folder
 * switcher, a preview button, a send-original checkbox and camera capture. onCreate turns the
 * arguments into flags, chooses the starting folder, creates the album model, registers a local
 * broadcast receiver and asks for storage permission, after which loadAlbums fills the model.
 * Model callbacks refresh the grid and the folder label. Grid taps and broadcasts from the preview
 * and edit screens change selection, and each change goes through updateSelectionState and on to
 * pickListener. Camera captures come back through onActivityResult with request code 1 and become
 * ImageItems for the listener.
 */
package com.alibaba.laiwang.photokit.picker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.alibaba.doraemon.DoraemonSwitch;
import com.alibaba.doraemon.Priority;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.laiwang.photokit.picker.edit.activity.CameraActivity;
import com.alibaba.laiwang.photokit.picker.media.MediaAlbumModel;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.alibaba.selrovel.photokit.picker.AlbumAdapter;
import com.alibaba.selrovel.photokit.picker.ImageFolderDialog;
import com.alibaba.selrovel.photokit.picker.OnPickListener;
import com.alibaba.selrovel.photokit.picker.media.BaseAlbumModel;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumFolder;
import unnamed.FileUtils2;
import unnamed.ImageLoader;
import unnamed.Logger2;
import unnamed.PhotoKitLayoutIds;
import unnamed.PermissionHelper;
import unnamed.PhotoKitConfig;
import unnamed.PrefUtils2;
import unnamed.SeedSwitch;
import unnamed.StringIds2;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.ViewCaptureUtils;
import unnamed.PhotoKitViewIds;

@RuntimePermissions
public class PickerFragment extends AbstractPickerFragment {

    /**
     * Created in onCreateView and set to null in onDestroy, so code that runs late, such as the
     * model callback, checks it for null first.
     */
    public AlbumAdapter adapter;
    public GridView gridView;
    public TextView previewText;
    public CheckBox originCheckBox;
    public TextView folderText;
    public TextView picSizeText;
    /**
     * Built on the first click of the folder label and reused after that, so the selected index is
     * set only once, when it is built.
     */
    public ImageFolderDialog folderDialog;
    /**
     * Created in onCreate and holds the selection; getSelectedItems on it is the source for
     * counts, sizes and previews.
     */
    public MediaAlbumModel albumModel;
    /**
     * May stay null; every notification to it is guarded.
     */
    public OnPickListener pickListener;

    // flags
    public boolean singleChoice;
    /**
     * Passed to the adapter in onCreateView.
     */
    public boolean hideFunctionButton;
    /**
     * Mirrors the original checkbox, is updated from preview broadcasts and is reported by
     * isSendOrigin.
     */
    public boolean sendOrigin;
    /**
     * When true, tapping a video opens it alone in preview instead of selecting it, and this is
     * refused while other items are selected.
     */
    public boolean videoCompress;
    /**
     * Defaults to true; when false, both the checkbox and the size label are hidden.
     */
    public boolean allowOriginCheck;
    // 相机独有flag
    public boolean frontCamera = false;

    /**
     * Created at most once by registerChangeReceiver and unregistered in onDestroy.
     */
    public BroadcastReceiver changeReceiver;
    /**
     * Holds the file URI that the system camera writes to, so onActivityResult can read the path;
     * it is saved in and restored from instance state because the activity may be recreated while
     * the camera app runs.
     */
    public Uri captureUri;
    /**
     * A non-null value switches on watermark mode: the custom camera is used, and single-choice
     * taps open showPicEditor instead of selecting.
     */
    public String captureTime;
    public String userName;
    public String location;
    public String captureDate;

    /**
     * With SeedSwitch on and a non-zero seed, broadcasts that carry a different seed are ignored;
     * a seed of zero accepts every broadcast.
     */
    public long seed;
    /**
     * Defaults to 9 when the argument is missing.
     */
    public int maxChoose;
    public boolean needSaveToAlbum;
    /**
     * Id of the folder shown in the grid, stored under "pref_folder_id" so the next picker opens
     * in the same folder; resolved in onCreate to "ALL" or "ALL_VIDEO" when needed.
     */
    public String folderId;
    /**
     * A value of 2 means video only (isVideoMode), and 1 or 2 means video or all; without an
     * "album_mode" argument, "album_show_video" picks 1 or 0.
     */
    public int albumMode = 0;

    /**
     * Read once when the class loads: a dense grid gives 4 columns with 1 dp gaps, otherwise 3
     * columns with 2 dp gaps.
     */
    public final static int gridColumns = PhotoKitConfig.getInstance().getConfig().useDenseGrid() ? 4 : 3;
    public final static int gridSpacing = PhotoKitConfig.getInstance().getConfig().useDenseGrid() ? 1 : 2;

    /**
     * Receives the model's load events and keeps the grid and folder label in step with the data.
     */
    public BaseAlbumModel.LoadAlbumCallback albumCallback = new BaseAlbumModel.LoadAlbumCallback() {
        @Override
        public void onDataUpdate(String folderId) {
            // Only an update for the folder on screen is applied; updates for other folders, or
            // ones that arrive after the adapter is released, are dropped.
            if (adapter != null && folderId != null &&
                folderId.equals(PickerFragment.this.folderId)) {

                List<ImageItem> images = albumModel.getFolderImages(PickerFragment.this.folderId);
                adapter.setImages(images);
                adapter.notifyDataSetChanged();

            }
        }

        @Override
        public void onFoldersInit() {
            // label
            if (albumModel != null &&
                    albumModel.getFolders() != null &&
                    !albumModel.getFolders().isEmpty()) {
                List<AlbumFolder> folders = albumModel.getFolders();
                // The label takes the name of the folder whose id matches folderId; if none
                // matches, the label is left unchanged.
                for (AlbumFolder folder : folders) {
                    if (folderId != null && folderId.equals(folder.getId())) {
                        folderText.setText(folder.getName());
                        break;
                    }
                }
            }
        }

        @Override
        public void onChooseStatusChange(ImageItem image) {
            updateSelectionState(image);
        }

    };

    /**
     * Sizes square cells to the screen width, then routes taps to the camera, single-choice or
     * multi-choice handling.
     */
    public final void initGridView(View view){
        gridView = (GridView) view.findViewById(PhotoKitViewIds.album_gv);
        // 动态计算列宽以及图片大小
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int sw = dm.widthPixels;
        int spacing = ToastUtils.dp2px(getActivity().getApplicationContext(), gridSpacing);
        gridView.setPadding(0, spacing, 0, spacing);
        gridView.setVerticalSpacing(spacing);
        gridView.setHorizontalSpacing(spacing);
        // Only the gaps between columns are subtracted, since the horizontal padding is zero.
        // Example: a 1080 px screen, 3 columns, 2 dp at density 3 gives 6 px, so (1080 - 2*6)/3 =
        // 356 px per cell.
        int width = (sw - (gridColumns - 1) * spacing) / gridColumns;
        adapter.setItemSize(width, width);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
                // View type 0 cells are not images: only the one at position 0 opens the camera
                // (after a permission check), and taps on any others are ignored.
                if (adapter.getItemViewType(position) == 0) {
                    if (position == 0) {
                        // 打开相机
                        PermissionHelper.requestCameraPermission(PickerFragment.this);
                    }
                    return;
                }
                // Grid positions count the header cells, so the header count is subtracted to get
                // the image's index.
                final ImageItem item = (ImageItem) parent.getItemAtPosition(position - adapter.getHeaderCount());
                if (singleChoice) {
                    // In watermark mode the tapped picture goes to the editor rather than being
                    // selected.
                    if (captureTime != null) {
                        showPicEditor(item.getContentPath());
                    } else {
                        // Single choice clears every earlier selection before marking the tapped
                        // item, so exactly one item is selected afterwards.
                        albumModel.clearSelection();
                        item.setSelected(true, System.currentTimeMillis());
                        adapter.updateSingleChoiceView(convertView, item);
                        updateSelectionState(item);
                        if (pickListener != null) {
                            pickListener.onPickStatusChange(item);
                        }
                    }
                } else {
                    List<ImageItem> selectedList = albumModel.getSelectedItems();
                    // With a limit of 1 in multi-choice mode, tapping an unselected item replaces
                    // the current selection instead of showing the limit toast.
                    if (maxChoose == 1 && !item.isSelected()) {
                        boolean hasItemHidden = false;
                        for (ImageItem selectedItem : selectedList) {
                            if (selectedItem != null) {
                                selectedItem.setSelected(false,System.currentTimeMillis());
                                // Set when a deselected item is on screen, in which case the whole
                                // grid is redrawn rather than only the tapped cell, so that its
                                // check mark clears too.
                                hasItemHidden |= isItemVisible(selectedItem);
                            }
                        }
                        boolean isVideo = item.getType() == 1;
                        // With compression on, a tapped video is not selected: the old selection
                        // is already cleared, and the video goes alone to preview.
                        if(isVideo&&videoCompress)
                        {
                            if(hasItemHidden)
                                adapter.notifyDataSetChanged();
                            updateSelectionState(item);
                            if (pickListener != null) {
                                List<ImageItem> items = new ArrayList<>();
                                items.add(item);
                                pickListener.onPreviewClick(items, items,
                                    0, OnPickListener.PickMode.Preview);
                            }
                            return;
                        }
                        
                        item.setSelected(true,System.currentTimeMillis());
                        if(hasItemHidden)
                            adapter.notifyDataSetChanged();
                        else
                            adapter.updateCheckView(convertView,item);
                        updateSelectionState(item);
                        if (pickListener != null) {
                            pickListener.onPickStatusChange(item);
                        }
                        return;
                    }

                    // A video (type 1) can only be sent to preview while nothing is selected;
                    // otherwise a toast explains why it is refused.
                    if(item.getType()==1&&videoCompress){
                        if(selectedList.size()>0){
                            ToastUtils.showToast(StringIds2.dt_pick_video_when_pic_selected);
                        }else if (pickListener != null) {
                            List<ImageItem> items = new ArrayList<>();
                            items.add(item);
                            pickListener.onPreviewClick(items, items,
                                0, OnPickListener.PickMode.Preview);
                        }
                    }else{
                        // Example with maxChoose 9: when 9 items are selected, tapping a tenth
                        // shows the limit toast, while tapping one of the 9 still deselects it.
                        if (selectedList.size() >= maxChoose && !item.isSelected()) {
                            ToastUtils.showToastText(Doraemon.getContext().getString(StringIds2
                                .choose_picture_reach_max, maxChoose));
                        } else {
                            item.setSelected(!item.isSelected(), System.currentTimeMillis());
                            adapter.updateCheckView(convertView, item);
                            updateSelectionState(item);
                            if (pickListener != null) {
                                pickListener.onPickStatusChange(item);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Wires the folder switcher, the preview button and the original checkbox in the bottom bar.
     */
    public final void initBottomBar(View view){
        folderText = (TextView) view.findViewById(PhotoKitViewIds.tv_image_folder);
        folderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until the model has loaded at least one folder.
                if (albumModel.getFolders() == null ||
                        albumModel.getFolders().isEmpty()) {
                    return;
                }

                if (folderDialog == null) {
                    folderDialog = new ImageFolderDialog(
                            PickerFragment.this.getActivity(),
                            albumModel.getFolders());
                    // Marks the folder matching folderId as selected in the dialog; this runs only
                    // when the dialog is built.
                    int index = 0;
                    for (AlbumFolder folder : albumModel.getFolders()) {
                        if (folderId.equals(folder.getId())) {
                            folderDialog.setSelectedIndex(index);
                        }
                        index++;
                    }
                    folderDialog.setItemClickListener(new ImageFolderDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int which) {

                            AlbumFolder folder = albumModel.getFolders().get(which);
                            // The new folder is saved to preferences so the next picker opens on
                            // it, then loaded; images that are already available are shown now,
                            // and later ones arrive through onDataUpdate.
                            folderId = folder.getId();
                            PrefUtils2.putString(
                                    PickerFragment.this.getActivity().getApplicationContext(),
                                    "pref_folder_id",
                                    folderId
                            );
                            folderText.setText(folder.getName());
                            albumModel.loadFolder(folderId);
                            List<ImageItem> pictures = albumModel.getFolderImages(folderId);

                            if (pictures != null) {
                                adapter.setImages(pictures);
                                adapter.notifyDataSetChanged();
                            }
                            folderDialog.dismiss();
                        }
                    });
                }
                // The same label click toggles the dialog.
                if (folderDialog.isShowing()) {
                    folderDialog.dismiss();
                } else {
                    folderDialog.show();
                }
            }
        });

        previewText = (TextView) view.findViewById(PhotoKitViewIds.tv_preview);
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickListener != null) {
                    List<ImageItem> items = albumModel.getSelectedItems();
                    // The selection is passed as both the shown list and the selected list,
                    // starting at index 0.
                    pickListener.onPreviewClick(items, items, 0, OnPickListener.PickMode.Preview);
                }

            }
        });
        // Preview is hidden in single choice and stays disabled until updateSelectionState finds a
        // selection.
        if (singleChoice) {
            previewText.setVisibility(View.GONE);
        }
        previewText.setEnabled(false);

        originCheckBox = (CheckBox) view.findViewById(PhotoKitViewIds.cb_send_origin);
        picSizeText = (TextView) view.findViewById(PhotoKitViewIds.tv_pic_size);
        if (!allowOriginCheck) {
            originCheckBox.setVisibility(View.GONE);
            picSizeText.setVisibility(View.GONE);
        }
        // The box starts from the sendOrigin argument and writes every change back to it.
        originCheckBox.setChecked(sendOrigin);
        originCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        sendOrigin = isChecked;

                    }
                });
    }

    /**
     * Listens for selection changes made in the preview screen and for edited pictures, and
     * applies them to the model's items; a second call does nothing.
     */
    public final void registerChangeReceiver() {
        if (changeReceiver != null) {
            return;
        }

        changeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts that arrive while the fragment is not attached are dropped, since
                // they would touch its views.
                if (PickerFragment.this.isDetached() || !PickerFragment.this.isAdded()) {
                    return;
                }
                if ("com.workapp.choose.pictire.from.preview".equals(intent.getAction())) {
                    // Example: with seed 42, a broadcast carrying seed 7 is ignored, and so is one
                    // with no seed, because it reads as 0.
                    if (SeedSwitch.isEnabled() && 0 != seed &&
                            seed != intent.getLongExtra("intent_key_seed", 0)) {
                        return;
                    }
                    ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>)
                            intent.getSerializableExtra("choose_changed_picture_objects");
                    if (imageItems != null && imageItems.size() > 0) {
                        for (ImageItem item : imageItems) {
                            if (item == null) {
                                continue;
                            }
                            // Items are matched to the model by content path; items not found in
                            // the model are skipped.
                            ImageItem pickerItem = albumModel.getImageItem(item.getContentPath());
                            if (pickerItem != null) {
                                // Selection and selection time are always copied, but the bottom
                                // bar and listener are only told when the selected state actually
                                // flips.
                                boolean statusChanged = item.isSelected() != pickerItem.isSelected() ? true : false;
                                pickerItem.setSelected(item.isSelected(), item.getSelectedTime());
                                if (statusChanged) {
                                    updateSelectionState(pickerItem);
                                    if (pickListener != null) {
                                        pickListener.onPickStatusChange(pickerItem);
                                    }
                                }
                            }
                        }

                        // One full redraw after the loop covers every changed cell; it is skipped
                        // when the broadcast carries no items.
                        adapter.notifyDataSetChanged();
                    }

                    // If the extra is missing, the current value is kept.
                    sendOrigin = intent.getBooleanExtra(
                            "send_origin_picture", sendOrigin);
                    originCheckBox.setChecked(sendOrigin);
                } else if ("action_edit_picture_change".equals(intent.getAction())) {
                    if (SeedSwitch.isEnabled() && 0 != seed &&
                            seed != intent.getLongExtra("intent_key_seed", 0)) {
                        return;
                    }
                    if (PickerFragment.this.isDetached() || !PickerFragment.this.isAdded()) {
                        return;
                    }
                    // An edit broadcast maps the original path to the edited image; the model's
                    // item keeps its selection but its image becomes the edited one.
                    String originalPath = intent.getStringExtra("intent_key_original_path");
                    String repath = intent.getStringExtra("intent_key_repath_url");

                    if (!TextUtils.isEmpty(originalPath) && !TextUtils.isEmpty(repath)) {
                        ImageItem pickerItem = albumModel.getImageItem(originalPath);
                        if (pickerItem != null) {
                            pickerItem.setImage(repath);
                            updateSelectionState(pickerItem);
                            if (pickListener != null) {
                                pickListener.onPickStatusChange(pickerItem);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.workapp.choose.pictire.from.preview");
        filter.addAction("action_edit_picture_change");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(changeReceiver, filter);
    }

    /**
     * Returns whether the item's adapter position lies between the grid's first and last visible
     * positions; a null item or adapter gives false.
     */
    public final boolean isItemVisible(ImageItem item){
        if(item==null||adapter==null)
            return false;
        int first = gridView.getFirstVisiblePosition();
        int last = gridView.getLastVisiblePosition();
        int index = adapter.getPosition(item);

        return index>=first&&index<=last;
    }

    /**
     * Refreshes the bottom bar from the model's current selection: the preview label with its
     * count, the total size of the selection, and a thumbnail preload for a video.
     */
    public final void updateSelectionState(ImageItem selectedItem) {
        List<ImageItem> selectedList = albumModel.getSelectedItems();
        // The tapped item counts even when the list is empty, so the bar turns on as soon as
        // something is selected.
        if (selectedItem.isSelected() || selectedList.size() > 0) {
            previewText.setEnabled(true);
            previewText.setText(String.format("%s(%d)",
                    getString(StringIds2.chat_pic_preview), selectedList.size()));
            long size = 0;
            for (ImageItem item : selectedList) {
                // Null entries add nothing. Example: sizes 1048576 and 524288 sum to 1572864
                // bytes, which is formatted into the original-size label; a total of 0 clears the
                // label.
                size += item == null ? 0 : item.getContentSize();
            }
            if (size > 0) {
                picSizeText.setText(String.format(
                        getString(StringIds2.origin_pic_choose),
                        FileUtils2.formatFileSize(size)));
            } else {
                picSizeText.setText("");
            }
            if (selectedItem.getType() == 1) {
                ImageLoader.getInstance().preloadThumbnail(selectedItem.getAsyncThumbnailPath(), selectedItem.getLocalUrl());
            }
        } else {
            previewText.setEnabled(false);
            previewText.setText(StringIds2.chat_pic_preview);
            picSizeText.setText("");
        }
    }

    /**
     * Launches the system camera to write into a new timestamp-named JPEG in the camera folder;
     * captureUri keeps the file URI that onActivityResult later reads.
     */
    public final void startSystemCamera(int rc) {
        try {
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(FileUtils2.getCameraDir(getActivity()), fileName);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            captureUri = Uri.fromFile(file);
            Uri uriForFile = captureUri;
            // From Android N on, file URIs cannot be handed to another app, so the camera gets a
            // FileProvider content URI for the same file while captureUri stays a file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uriForFile = FileProvider.getUriForFile(getContext(), FileUtils2.getFileProviderAuthority(getContext()), file);
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            if (frontCamera) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            }

            startActivityForResult(intent, rc);
        } catch (IllegalStateException is) {
            ToastUtils.showToast(StringIds2.sdcard_unavailable);
            Logger2.log("Pick", StringUtils2.concat("start camera:", CommonUtils.getStackMsg(is)));
        } catch (Exception ex) {
            Logger2.log("Pick", StringUtils2.concat("start camera:", CommonUtils.getStackMsg(ex)));
        }
    }

    /**
     * Opens the watermark camera, passing the watermark fields from the arguments, only in
     * watermark mode; it returns false otherwise so openCamera falls back to another camera.
     */
    public final boolean startCustomCamera(int rc) {
        boolean result;
        if (captureTime != null) {
            Intent cameraIntent = new Intent(getActivity(), CameraActivity.class);
            cameraIntent.putExtra("time", captureTime);
            cameraIntent.putExtra("username", userName);
            cameraIntent.putExtra("address", location);
            cameraIntent.putExtra("dateWeather", captureDate);
            cameraIntent.putExtra("front_camera", frontCamera);
            startActivityForResult(cameraIntent, rc);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Runs once storage permission is granted: loads the folder list, then the folder chosen in
     * onCreate.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    @SuppressLint("InlinedApi")
    public void loadAlbums() {
        albumModel.loadFolders();
        //加载上次选择的文件夹|如果没有上次选择的文件夹则使用全部图片
        albumModel.loadFolder(folderId);
    }

    public final boolean isVideoMode() {
        return albumMode == 2;
    }

    public final boolean isVideoOrAll() {
        return albumMode == 1
            || albumMode == 2;
    }

    /**
     * Saves a captured photo to the system album on a background thread at immediate priority; an
     * empty path does nothing.
     */
    public final void processImageAsync(String imagePath) {
        if(!TextUtils.isEmpty(imagePath))
        {
            com.alibaba.doraemon.threadpool.Thread thread =
                    (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
            thread.setPriority(Priority.IMMEDIATE);
            thread.start(new PathImageTask(imagePath, getActivity().getApplicationContext()));
        }
    }

    // 将拍摄的图片保存到系统相册
    public static class PathImageTask implements Runnable {
        public String path;
        public Context appContext;

        /**
         * Keeps only the application context, so the task holds no reference to the activity while
         * it runs.
         */
        public PathImageTask(String path, Context context) {
            this.path = path;
            this.appContext = context.getApplicationContext();
        }

        @Override
        public void run() {
            ImageUtils.saveToAlbum(appContext, path);
        }
    }

    /**
     * Renders a watermark page for the picture and returns its image as the selected item. The
     * page is added at index 0 of the decor view so the existing content is drawn over it while it
     * is laid out.
     */
    public final void showPicEditor(String pictureUri) {
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View editView = inflater.inflate(PhotoKitLayoutIds.picedit_activity, null);
        ImageView imageView = (ImageView) editView.findViewById(PhotoKitViewIds.picedit_photo);
        imageView.setImageURI(Uri.parse(pictureUri));
        ((TextView) editView.findViewById(PhotoKitViewIds.picedit_location)).setText(location);
        ((TextView) editView.findViewById(PhotoKitViewIds.picedit_username)).setText(userName);
        ((TextView) editView.findViewById(PhotoKitViewIds.picedit_year)).setText(captureDate);
        ((TextView) editView.findViewById(PhotoKitViewIds.picedit_time)).setText(captureTime);

        // 添加水印页，将该页 draw 保存成图片传回调用方
        final View regionView = editView.findViewById(PhotoKitViewIds.picedit_region);
        final ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        decorView.addView(editView, 0);
        // Posting waits until the page has been attached and laid out, so the captured region has
        // a real size.
        editView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap result = ViewCaptureUtils.captureView(regionView);
                Uri uri = ViewCaptureUtils.saveBitmap(getActivity(), result);
                if (uri == null) {
                    ToastUtils.showToast(StringIds2.sdcard_unavailable);
                    Logger2.log("Pick", "sdcard unavailable");
                } else {
                    if (pickListener != null) {
                        // The saved image's path serves as both paths of the new item; it is
                        // reported only when a listener is set.
                        ImageItem item = new ImageItem(0, getPathFromUri(uri),
                                getPathFromUri(uri), 0, 0);
                        item.setSelected(true, System.currentTimeMillis());
                        pickListener.onPickStatusChange(item);
                    }
                }

                // The bitmap is recycled only after the view is removed, and never when the recycle
                // switch forbids it.
                decorView.removeView(editView);
                if (result != null && !DoraemonSwitch.isBitmapRecycleForbidden()) {
                    result.recycle();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restores the pending capture URI after the activity is recreated.
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable("uri");
        }
    }

    /**
     * Resolves a URI to a file path through the media DATA column, falling back to the URI's own
     * path when the query returns no cursor, no row, or fails; a null URI gives null.
     */
    public final String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }

        String path = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = getActivity().managedQuery(uri, proj,
                null, null, null);
        if (actualimagecursor != null) {
            try {
                actualimagecursor.moveToFirst();
                path = actualimagecursor
                        .getString(actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            } catch (Exception e) {
                //ignore
            }
        }
        if (path == null) {
            path = uri.getPath();
        }

        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        final int REQUEST_CODE_TAKE_PHOTO_FROM_SYS_CAMERA = 1;
        if (requestCode == REQUEST_CODE_TAKE_PHOTO_FROM_SYS_CAMERA) {
            if (captureTime != null) {
                // The watermark camera returns its image URI in the result data, and that replaces
                // any earlier captureUri.
                captureUri = data.getData();
                if (captureUri != null && pickListener != null) {
                    ImageItem item = new ImageItem(0, getPathFromUri(captureUri),
                            getPathFromUri(captureUri), 0, 0);
                    item.setSelected(true, System.currentTimeMillis());
                    List<ImageItem> items = new ArrayList<>();
                    items.add(item);
                    pickListener.onPreviewClick(items, items,
                            0, OnPickListener.PickMode.Preview);
                }

            } else {
                if(PhotoKitConfig.getInstance().getConfig().useExternalCamera())
                {
                     // An external camera returns a JSON array in IMAGE_PATH, and only the first
                     // entry's path is used. If it is missing or unparsable, nothing is picked.
                     captureUri = null;
                     // The URI is cleared first so one left from an earlier system capture is
                     // never reused; with no extras it stays null and only the log below runs.
                     if(data.getExtras()!=null)
                     {
                         String result = null;
                         String pictureJson = data.getStringExtra("IMAGE_PATH");
                         if (!TextUtils.isEmpty(pictureJson)) {
                             try {
                                 JSONArray pictureArray = JSON.parseArray(pictureJson);
                                 if (pictureArray != null && !pictureArray.isEmpty()) {
                                     JSONObject jsonObject = pictureArray.getJSONObject(0);
                                     if (jsonObject != null) {
                                         result = jsonObject.getString("path");
                                     }
                                 } else {
                                     Logger2.log("pick", "picture result is null");
                                 }

                             } catch (Exception e) {
                                 e.printStackTrace();
                             }
                         } else {
                             Logger2.log("pick", "picture result jsonstring is null");
                         }
                         if (!TextUtils.isEmpty(result)) {
                             captureUri = Uri.parse(result);
                         }
                     }
                      
                }
                // Here captureUri comes from startSystemCamera, or from saved state if the
                // activity was recreated, unless the external camera replaced it above.
                if (captureUri != null
                    && !TextUtils.isEmpty(captureUri.getPath())) {
                        String path = captureUri.getPath();
                    // 保存系统相册
                    if (needSaveToAlbum) {
                        // The album copy is made in the background and does not delay handing the
                        // item to the listener.
                        processImageAsync(path);
                    }
                    // Single choice reports the photo as picked at once; multi-choice opens it
                    // alone in preview.
                    if (singleChoice) {
                        if (pickListener != null) {
                            ImageItem item = new ImageItem(0, path, path, 0, 0);
                            item.setSelected(true, System.currentTimeMillis());
                            pickListener.onPickStatusChange(item);
                        }

                    } else {
                        if (pickListener != null) {
                            ImageItem item = new ImageItem(0, path, path, 0, 0);
                            item.setSelected(true, System.currentTimeMillis());
                            List<ImageItem> items = new ArrayList<>();
                            items.add(item);
                            pickListener.onPreviewClick(items, items, 0, OnPickListener.PickMode.Preview);
                        }
                    }
                } else {
                    Logger2.log("pick", "capture uri is null");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg == null) {
            return;
        }
        singleChoice = arg.getBoolean("album_single", false);
        maxChoose = arg.getInt("album_choose_num", 9);
        needSaveToAlbum = arg.getBoolean("album_need_save", true);
        if (arg.containsKey("album_mode")) {
            albumMode = arg.getInt("album_mode");
        } else {
            boolean showVideo = arg.getBoolean("album_show_video", false);
            albumMode = showVideo?1:0;
        }
        hideFunctionButton = arg.getBoolean("album_hide_function_button", false);
        sendOrigin = arg.getBoolean("send_origin_picture", false);
        videoCompress = arg.getBoolean("video_compress", false);
        allowOriginCheck = arg.getBoolean("allow_check_origin_origin_picture", true);

        captureTime = arg.getString("time");
        captureDate = arg.getString("dateWeather");
        userName = arg.getString("username");
        location = arg.getString("address");
        frontCamera = arg.getBoolean("front_camera");

        seed = arg.getLong("intent_key_seed");

        folderId = PrefUtils2.getString(getActivity().getApplicationContext(), "pref_folder_id");

        //非仅视频显示时，从all_video切换到ALL
        if (!isVideoOrAll() && "ALL_VIDEO".equals(folderId)) {
            folderId = "ALL";
        }
        //目录不存在时强制切回ALL
        if (TextUtils.isEmpty(folderId)) {
            folderId = "ALL";
        }
        //仅视频显示直接强制显示ALL_VIDEO文件夹
        if (isVideoMode()) {
            folderId = "ALL_VIDEO";
        }

        // The model must exist before the receiver and the permission request below, since both
        // lead to code that uses albumModel.
        albumModel = new MediaAlbumModel(getActivity().getApplicationContext(), albumMode);
        albumModel.setLoadCallback(albumCallback);

        // 注册相关receiver
        registerChangeReceiver();

        // 加载本地图集
        PermissionHelper.requestStoragePermission(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(PhotoKitLayoutIds.fragment_layout_picker, container, false);

        // The adapter is built here because it needs the flags set in onCreate, and initGridView
        // sizes cells on it.
        adapter = new AlbumAdapter(getActivity(), singleChoice, videoCompress);
        adapter.setHideFunctionButton(hideFunctionButton);

        initGridView(view);
        initBottomBar(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (folderDialog != null && folderDialog.isShowing()) {
            folderDialog.dismiss();
        }

        if (changeReceiver != null) {
            LocalBroadcastManager.getInstance(
                    getActivity().getApplicationContext()).unregisterReceiver(changeReceiver);
        }

        if (albumModel != null) {
            albumModel.release();
        }

        if (adapter != null) {
            adapter.release();
            // Clearing the field makes albumCallback and isItemVisible skip any work that arrives
            // after release.
            adapter = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureUri != null) {
            outState.putParcelable("uri", captureUri);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the same key as onActivityCreated, so whichever runs last sets the same value.
            captureUri = savedInstanceState.getParcelable("uri");
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openCamera() {
        int rc = 1; // request camera
        if (!startCustomCamera(rc)) {
            if (PhotoKitConfig.getInstance().getConfig().useExternalCamera()) {
                PhotoKitConfig.getInstance().getConfig().openExternalCamera(this, rc);
            } else {
                startSystemCamera(rc);
            }
        }
    }

    @Override
    public boolean isSendOrigin() {
        return this.sendOrigin;
    }

    @Override
    public MediaAlbumModel getAlbumModel() {
        return this.albumModel;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setOnPickListener(OnPickListener listener) {
        pickListener = listener;
    }
}
