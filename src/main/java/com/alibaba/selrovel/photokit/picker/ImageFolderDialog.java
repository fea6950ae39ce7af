/*
 * Shows the list of album folders in a bottom-anchored dialog and reports which row the user taps.
 * onCreate builds a FolderAdapter over the folders list, marks the stored selectedIndex as the
 * highlighted row, and sizes the window to the full screen width and the screen height less 120
 * dp. setSelectedIndex may be called before or after the dialog is created. Before creation the
 * value is kept until onCreate; afterwards it goes straight to the adapter. A tap moves the
 * highlight and passes the row position to the OnItemClickListener.
 */
package com.alibaba.selrovel.photokit.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import unnamed.AlbumFolder;
import unnamed.FolderAdapter;
import unnamed.PhotoKitLayoutIds;
import unnamed.StyleIds;
import unnamed.ToastUtils;
import unnamed.PhotoKitViewIds;

public class ImageFolderDialog extends Dialog {

    public static final String TAG = ImageFolderDialog.class.getSimpleName();
    public Context context;
    public List<AlbumFolder> folders;
    /**
     * Stays -1 until set, and is given to the adapter as the highlighted row when the list is
     * built.
     */
    public int selectedIndex = -1;
    public ListView listView;
    public FolderAdapter folderAdapter;
    public ImageFolderDialog.OnItemClickListener itemClickListener;

    public ImageFolderDialog(Context context, List<AlbumFolder> folders) {
        super(context, StyleIds.Theme_ImageFolderDialog);
        this.context = context;
        this.folders = folders;
    }

    /**
     * Leaves folders null and uses the default dialog theme, so the adapter is later built over a
     * null list.
     */
    public ImageFolderDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (this.folderAdapter != null) {
            this.folderAdapter.setSelected(selectedIndex);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(PhotoKitLayoutIds.dialog_image_folder);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Start from the window's current attributes so that only width and height are overridden.
        layoutParams.copyFrom(this.getWindow().getAttributes());
        layoutParams.width = ToastUtils.getScreenWidth(this.getContext());
        // Example: on a 2000 px tall screen where 120 dp is 360 px, the dialog is 1640 px tall
        // and, with bottom gravity, leaves that strip free at the top.
        layoutParams.height = ToastUtils.getScreenHeight(this.getContext()) - ToastUtils.dipToPx(this.getContext(), 120.0F);
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.listView = (ListView)this.findViewById(PhotoKitViewIds.lv_folder_list);
        this.folderAdapter = new FolderAdapter(this.context, this.folders);
        this.folderAdapter.setSelected(this.selectedIndex);
        this.listView.setAdapter(this.folderAdapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the adapter highlight changes here; the selectedIndex field keeps its
                // earlier value.
                ImageFolderDialog.this.folderAdapter.setSelected(position);
                if (ImageFolderDialog.this.itemClickListener != null) {
                    ImageFolderDialog.this.itemClickListener.onItemClick(position);
                }

            }
        });
    }

    public void setItemClickListener(ImageFolderDialog.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
