/*
 * Converts profiles between the app's UserProfileObject and the service's UserProfileModel,
 * copying the same seven fields each way. It sends updates through the user service and converts
 * the service's reply back for the listener.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.UserProfileIService;

/** The profile calls of the user service. */
public final class ProfileRpc {
    private static final ProfileRpc INSTANCE = new ProfileRpc();

    private ProfileRpc() {
    }

    public static ProfileRpc getInstance() {
        return INSTANCE;
    }

    public static UserProfileModel toIdl(UserProfileObject profile) {
        UserProfileModel model = new UserProfileModel();
        model.uid = profile.uid;
        model.nick = profile.nick;
        model.avatarMediaId = profile.avatarMediaId;
        model.gender = profile.gender;
        // The birth date travels as epoch milliseconds; a null date stays null.
        model.dob = profile.dob == null ? null : profile.dob.getTime();
        model.city = profile.city;
        model.mobile = profile.mobile;
        return model;
    }

    /**
     * Fills and returns the given object, so a caller can pass a subclass and get it back typed;
     * fields other than the seven keep their values.
     */
    public static <T extends UserProfileObject> T fromIdl(UserProfileModel model, T profile) {
        // A missing uid becomes 0.
        profile.uid = model.uid == null ? 0 : model.uid;
        profile.nick = model.nick;
        profile.avatarMediaId = model.avatarMediaId;
        profile.gender = model.gender;
        profile.dob = model.dob == null ? null : new java.util.Date(model.dob);
        profile.city = model.city;
        profile.mobile = model.mobile;
        return profile;
    }

    /** Saves the profile on the server; the listener gets the profile that the server keeps. */
    public void updateUserProfile(UserProfileObject profile, ApiEventListener<UserProfileObject> listener) {
        ServiceLocator.get(UserProfileIService.class).updateUserProfile(toIdl(profile),
                new ApiConvertCallback<UserProfileModel, UserProfileObject>(listener) {
                    @Override
                    public UserProfileObject convertDo(UserProfileModel result) {
                        // Each reply fills a new object, so the profile that was sent is not
                        // changed.
                        return fromIdl(result, new UserProfileObject());
                    }
                });
    }
}
