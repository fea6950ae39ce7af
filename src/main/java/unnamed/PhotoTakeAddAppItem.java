package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.alibaba.android.dingtalkim.IChatMsgView;
import com.alibaba.android.rimet.R;

/** The + panel's Camera item: opens the camera to take a photo for the chat. */
public class PhotoTakeAddAppItem extends AddAppItem {
    public static final int REQUEST_TAKE_PHOTO = 0x7a01;

    public PhotoTakeAddAppItem(Activity context, IChatMsgView chat) {
        super(context, chat);
    }

    @Override
    public CharSequence getTitle() {
        return context.getString(R.string.dt_picker_camera);
    }

    @Override
    public void onClick() {
        context.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }
}
