/*
 * Shows a bare FrameLayout as its content and places a PreviewFragment in it. The fragment's
 * arguments are the launching intent's extras.
 */
package com.alibaba.selrovel.photokit.picker;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** Hosts the preview page of picked media; the intent's extras are the page's arguments. */
public class AlbumPreviewActivity extends DingtalkBaseActivity {
    public PreviewFragment previewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction and the later lookup both find the container through this id.
        container.setId(android.R.id.custom);
        setContentView(container);
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // would stack a second copy. In that case the field is refilled by looking the fragment up
        // by the container id.
        if (savedInstanceState == null) {
            previewFragment = new PreviewFragment();
            previewFragment.setArguments(getIntent().getExtras());
            // commitNow adds the fragment synchronously, so it is attached before onCreate
            // returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, previewFragment).commitNow();
        } else {
            previewFragment = (PreviewFragment) getSupportFragmentManager().findFragmentById(android.R.id.custom);
        }
    }
}
