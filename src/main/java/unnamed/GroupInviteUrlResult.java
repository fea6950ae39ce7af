/*
 * Wraps the invite link from the server's response model.
 */
package unnamed;

import com.alibaba.android.user.invite.idl.model.GetGroupInviteUrlRspModel;

/** A group's invite link. */
public class GroupInviteUrlResult {
    public String url;

    public static GroupInviteUrlResult fromModel(GetGroupInviteUrlRspModel model) {
        // Always returns an object; when the model is null its url stays null.
        GroupInviteUrlResult result = new GroupInviteUrlResult();
        if (model != null) {
            result.url = model.url;
        }
        return result;
    }
}
