/*
 * Bridges a web page's file inputs to the system. A request keeps the page's callback and starts a
 * chooser or the camera from the activity under REQUEST_CHOOSE_FILE. onActivityResult then turns
 * the returned intent into URIs for whichever callback waits. A camera shot leaves its target in
 * cameraUri, so the result can fall back to it. The activity must forward its results here.
 */
package com.alibaba.lightapp.runtime.activity.delegate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.FileUtils2;

/**
 * Picks files for a page's file input: it opens the system's picker (or the camera) from the
 * activity and hands what was picked back to the page's callback; a cancelled pick hands back none.
 */
public class FileChooserDelegate {
    /**
     * The request code that onActivityResult answers to; results under any other code are ignored.
     */
    public static final int REQUEST_CHOOSE_FILE = 0x1f01;
    private Activity activity;
    private ValueCallback<Uri[]> filesCallback;
    /**
     * Set by openFileChooser; it gets only the first of the picked files.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * The file the camera was told to write, kept until the next result under REQUEST_CHOOSE_FILE.
     */
    private Uri cameraUri;

    public FileChooserDelegate(Activity activity) {
        this.activity = activity;
    }

    public void init() {
    }

    public void onShowFileChooser(ValueCallback<Uri[]> callback) {
        filesCallback = callback;
        // EXTRA_ALLOW_MULTIPLE lets the picker return several files, which come back as clip data.
        pick(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }

    public void openFileChooser(ValueCallback<Uri> callback) {
        fileCallback = callback;
        pick(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE));
    }

    /** The camera writes the photo to a file of the app, which is handed back when it returns. */
    public void openCamera() {
        if (activity == null) {
            return;
        }
        // The name carries the current time in ms, so each shot gets its own file.
        File photo = new File(FileUtils2.getCameraDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
        photo.getParentFile().mkdirs();
        // The camera app is given a content URI from the app's FileProvider rather than a file
        // path, and the intent grants it write access.
        cameraUri = FileProvider.getUriForFile(activity, FileUtils2.getFileProviderAuthority(activity), photo);
        pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    }

    /** The picker for a photo (from the camera) or any image or video of the device. */
    public void showChooseFileDialog(boolean takePhoto, boolean videoEnable) {
        if (takePhoto) {
            openCamera();
        } else {
            pick(new Intent(Intent.ACTION_GET_CONTENT).setType(videoEnable ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE));
        }
    }

    private void pick(Intent intent) {
        if (activity != null) {
            // A chooser wraps the intent so the user picks the app; with no activity nothing
            // starts.
            activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CHOOSE_FILE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE_FILE) {
            return;
        }
        Uri[] picked = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Several picks come back as clip data, which is read before getData; for example,
            // three files give a three-element array.
            if (data.getClipData() != null) {
                picked = new Uri[data.getClipData().getItemCount()];
                for (int i = 0; i < picked.length; i++) {
                    picked[i] = data.getClipData().getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                picked = new Uri[]{data.getData()};
            }
        }
        // The camera returns no data when it wrote to EXTRA_OUTPUT, so an OK result with nothing
        // picked falls back to the camera file.
        if (picked == null && resultCode == Activity.RESULT_OK && cameraUri != null) {
            picked = new Uri[]{cameraUri};
        }
        // This is cleared on every result, so a cancelled shot is not handed back by a later pick.
        cameraUri = null;
        if (filesCallback != null) {
            // A cancel passes null, and the callback is then dropped so the page is answered once.
            filesCallback.onReceiveValue(picked);
            filesCallback = null;
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(picked == null ? null : picked[0]);
            fileCallback = null;
        }
    }

    public void destroy() {
        filesCallback = null;
        fileCallback = null;
        activity = null;
    }
}
