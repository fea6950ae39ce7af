package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.doraemon.image.ImageMagician;

import java.io.File;

/** A page of the album preview: the photo, and a play button for a video (the image cache is not used for local files). */
public class PhotoItemView extends FrameLayout {
    private final ImageView imageView;
    private final TextView playButton;
    private String imagePath;

    public PhotoItemView(Context context, ImageMagician imageMagician) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playButton = new TextView(context);
        playButton.setText("\u25B6");
        playButton.setTextColor(Color.WHITE);
        playButton.setTextSize(48);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setImagePath(String path) {
        imagePath = path;
        if (path == null) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageURI(path.startsWith("content://") || path.startsWith("file://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public TextView getVideoPlayButton() {
        return playButton;
    }

    /** Lets go of the page's image before the page is reused. */
    public void recycle() {
        imageView.setImageDrawable(null);
        imagePath = null;
    }

    /** Stops a video that plays on the page; videos play in another app, so nothing plays here. */
    public void stopVideo() {
        playButton.setPressed(false);
    }
}
