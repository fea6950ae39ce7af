/*
 * Opens the face-detection camera screen from the launcher and checks its state text and the
 * beauty manager's view flag. Before each test, frontCamera registers camera 0 with ShadowCamera
 * as front-facing with orientation 270.
 */
package com.alibaba.dingtalk.facebox.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;

import com.alibaba.android.rimet.LauncherTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/** The face-detection camera fragment in its screen (job 8). */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class FaceDetectCameraActivityTest {

    @Before
    public void frontCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
    }

    @Test
    public void withTheCameraPermissionThePreviewStartsAndReportsItsSize() {
        // The camera permission is granted before launch, so the screen starts a preview and
        // reports its size as 640 × 480.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FaceDetectCameraActivity screen = (FaceDetectCameraActivity) LauncherTest.open("User: face detection camera");
        ShadowLooper.idleMainLooper();
        assertEquals("Camera preview 640 × 480", screen.stateView.getText().toString());
    }

    @Test
    public void theTextureViewIsNotReportedAsTheGlView() {
        // No permission is granted here. The test only checks that useGlView is false after
        // launch.
        LauncherTest.open("User: face detection camera");
        ShadowLooper.idleMainLooper();
        assertFalse(unnamed.BeautyManager.getInstance().useGlView);
    }
}
