package unnamed;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.laiwang.photokit.browser.PhotoObject;

import java.util.List;

/** Turns a cloud-space file into the picture viewer's picture and its list entry. */
public final class DentryPhotoConverter {
    private DentryPhotoConverter() {
    }

    /** The file's picture: its local copy when there is one, else its space address. */
    public static PhotoObject toPhotoObject(DentryModel dentry, String transferSrc, List imageList) {
        PhotoObject photo = new PhotoObject();
        String local = DentryStateUtils.getLocalPath(dentry);
        photo.url = FileTypeUtils.exists(local) ? local : "space://" + dentry.getSpaceId() + "/" + dentry.getServerId();
        photo.filename = dentry.getName();
        photo.picSize = dentry.getSize();
        photo.id = dentry.getMessageId();
        return photo;
    }

    public static SpaceDo toDentryParcelable(DentryModel dentry) {
        SpaceDo file = new SpaceDo();
        file.spaceId = dentry.getSpaceId();
        file.fileId = dentry.getServerId();
        file.fileName = dentry.getName();
        file.fileType = dentry.type;
        return file;
    }
}
