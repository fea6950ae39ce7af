package com.alibaba.lightapp.runtime.synergy.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;

/**
 * The page where a chat picture takes collaborative marks ("intent_key_pic_path"). The marks are
 * drawn by the mini-app runtime, which this build does not hold: the page shows the picture.
 */
public class TanglePhotoDealActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        String path = getIntent().getStringExtra("intent_key_pic_path");
        if (path != null) {
            image.setImageURI(Uri.fromFile(new File(path)));
        }
        setContentView(image);
    }
}
