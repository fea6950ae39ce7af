package com.alibaba.android.track.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.rimet.R;
import com.alibaba.android.track.fragment.TrackHomeFragment;

/** Hosts the track tab's home page, as the home tab "track_track" would; the extras are its arguments. */
public class TrackHomeActivity extends DingtalkBaseActivity {
    public TrackHomeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id, so the fragment restored after a recreation finds its container again.
        container.setId(R.id.fragment_container);
        setContentView(container);
        fragment = (TrackHomeFragment) getSupportFragmentManager().findFragmentById(container.getId());
        if (fragment != null) {
            return;
        }
        fragment = new TrackHomeFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }
}
