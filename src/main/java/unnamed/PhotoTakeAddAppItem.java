package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.alibaba.android.dingtalkim.IChatMsgView;
import com.alibaba.android.rimet.R;

import java.io.File;

/** The + panel's Camera item: opens the camera, which writes the photo to a file of the app for the chat to send. */
public class PhotoTakeAddAppItem extends AddAppItem {
    public static final int REQUEST_TAKE_PHOTO = 0x7a01;
    private static final String FILE_AUTHORITY = "com.alibaba.android.rimet.fileprovider";
    private static String takenPhotoPath;

    public PhotoTakeAddAppItem(Activity context, IChatMsgView chat) {
        super(context, chat);
    }

    /** The file that the camera opened last was asked to write, or null. */
    public static String getTakenPhotoPath() {
        return takenPhotoPath;
    }

    @Override
    public CharSequence getTitle() {
        return context.getString(R.string.dt_picker_camera);
    }

    @Override
    public void onClick() {
        File photo = new File(new File(context.getFilesDir(), "camera"), "IMG_" + System.currentTimeMillis() + ".jpg");
        photo.getParentFile().mkdirs();
        takenPhotoPath = photo.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, FILE_AUTHORITY, photo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }
}
