package com.alibaba.laiwang.photokit.picker.edit.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * Stand-in for the watermark camera (a device page): the host has no camera, so the page closes
 * at once with no picture, as when the user backs out of the camera.
 */
public class CameraActivity extends DingtalkBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
