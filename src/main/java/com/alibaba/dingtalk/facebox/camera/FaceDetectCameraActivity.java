/*
 * Hosts a DetectCameraFragment and answers its DetectCameraHandler calls. The fragment's camera
 * events update a state label and a face count. Whether face beauty is on comes from the launching
 * intent. The fragment is added only on a fresh start, so a recreated activity keeps the restored
 * fragment.
 */
package com.alibaba.dingtalk.facebox.camera;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.dingtalk.facebox.camera.fragment.DetectCameraFragment;
import com.alibaba.dingtalk.facebox.camera.fragment.DetectCameraHandler;

import unnamed.ItemTypes;
import unnamed.StringIds;
import unnamed.ViewIds;

/** The face camera screen: the detect camera fragment, and what its camera reports. */
@SuppressWarnings("deprecation")
public class FaceDetectCameraActivity extends DingtalkBaseActivity implements DetectCameraHandler {
    public TextView stateView;
    public int facesSeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ItemTypes.activity_face_detect_camera);
        stateView = findViewById(ViewIds.tv_face_detect_state);
        // Null only on a fresh start; on recreation the fragment manager restores the fragment,
        // and adding another would put two fragments in the same container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(ViewIds.fl_face_detect_camera, new DetectCameraFragment()).commitNow();
        }
    }

    @Override
    public boolean isEnableFaceBeauty() {
        // Off when the launching intent has no such extra.
        return getIntent().getBooleanExtra("intent_key_face_beauty", false);
    }

    @Override
    public void onTakePicture(Bitmap bitmap) {
    }

    @Override
    public void onPreviewStart(int previewWidth, int previewHeight, int orientation, boolean mirror) {
        // The preview width and height fill the string's two format arguments.
        stateView.setText(getString(StringIds.face_detect_previewing, previewWidth, previewHeight));
    }

    @Override
    public void onFaceDetection(Camera.Face[] faces) {
        // A null array counts as zero faces; each report overwrites the count rather than adding
        // to it.
        facesSeen = faces == null ? 0 : faces.length;
    }

    @Override
    public void onCameraError(int code) {
        stateView.setText(getString(StringIds.face_detect_camera_error, code));
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int format, boolean mirrored, int orientation) {
    }

    @Override
    public void onPreviewStop() {
        // The string resource id is passed straight to setText, so no format arguments apply here.
        stateView.setText(StringIds.face_detect_stopped);
    }
}
