package unnamed;

import com.alibaba.android.dingtalkim.models.EmotionPackageBannerObject;
import com.alibaba.android.dingtalkim.models.GetOrgEmotionPackageReqModel;
import com.alibaba.android.dingtalkim.models.OrgEmotionPackageObject;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** The remote emotion store. */
public interface EmotionIService {
    void getEmotionPackageList(Long version, RequestHandler<EmotionPackageListResult> handler);

    void getEmotionPackageBanner(RequestHandler<List<EmotionPackageBannerObject>> handler);

    void getOrgEmotionPackages(GetOrgEmotionPackageReqModel request, RequestHandler<List<OrgEmotionPackageObject>> handler);

    void purchaseEmotionPackage(Long packageId, RequestHandler<Void> handler);

    /** The bytes of a media file (a package's zip). */
    void downloadMedia(String mediaId, RequestHandler<byte[]> handler);

    /** Adds a picture (its media id and file name) to the user's own stickers. */
    void addCustomEmotion(String mediaId, String fileName, RequestHandler<Void> handler);
}
