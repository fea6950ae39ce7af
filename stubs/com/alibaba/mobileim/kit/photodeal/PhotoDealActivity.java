// Stand-in for the IM kit's photo editor (the maker's outside code; an image editor is not
// rebuilt): it shows the photo and "Done" hands it back unchanged, through the local broadcast
// "action_edit_picture_change" that the editor's callers read.
package com.alibaba.mobileim.kit.photodeal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PhotoDealActivity extends Activity {
    /** Opens the editor on the photo; seed ties the result to the caller's session. */
    public static void p(Activity activity, String path, boolean sendDirectly, Bundle extras, long seed) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PhotoDealActivity.class).putExtra("path", path).putExtra("intent_key_seed", seed);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String path = getIntent().getStringExtra("path");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        if (path != null) {
            image.setImageURI(path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
        }
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_edit_picture_change")
                    .putExtra("intent_key_original_path", path).putExtra("intent_key_repath_url", path)
                    .putExtra("intent_key_seed", getIntent().getLongExtra("intent_key_seed", 0)));
            finish();
        });
        layout.addView(done);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }

    /** Opens the editor on the picture at path. */
    public static void start(Activity activity, String path, boolean sendDirectly) {
        p(activity, path, sendDirectly, null, 0L);
    }

    /** Opens the editor on the picture at path, which was fetched from sourceUrl. */
    public static void startWithSourceUrl(Activity activity, String path, boolean sendDirectly, String sourceUrl) {
        Bundle extras = new Bundle();
        extras.putString("source_url", sourceUrl);
        p(activity, path, sendDirectly, extras, 0L);
    }
}
