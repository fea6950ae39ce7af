/*
 * Hosts a PictureGridFragment built from the intent's extras in a plain container, and turns a tap
 * on a grid picture into an opened picture viewer positioned at that picture.
 */
package com.alibaba.laiwang.photokit.browser;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import java.util.ArrayList;

/** Hosts the chat picture grid; a tap on a picture opens the viewer at that picture. */
public class PictureGridActivity extends DingtalkBaseActivity {
    public PictureGridFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // replace finds the container by this id.
        container.setId(android.R.id.primary);
        setContentView(container);
        fragment = new PictureGridFragment();
        // The extras become the grid's arguments, so its "photoList" and "index" come from the
        // caller.
        fragment.setArguments(getIntent().getExtras());
        fragment.setOnItemClickListener((parent, view, position, id) -> {
            Object photo = parent.getItemAtPosition(position);
            // Anything the list returns that is not a PhotoObject is ignored.
            if (!(photo instanceof PhotoObject)) {
                return;
            }
            // Passes the whole list as an array, the form the browser's loadPhotos reads, and the
            // tapped picture's place in it; indexOf matches by equals.
            startActivity(new Intent(this, PicViewActivity.class)
                    .putExtra("photoList", new ArrayList<>(fragment.photos).toArray(new PhotoObject[0]))
                    .putExtra("index", fragment.photos.indexOf(photo)));
        });
        // commitNow attaches the fragment before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
    }
}
