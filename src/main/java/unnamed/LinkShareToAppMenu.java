/*
 * Bottom-menu plugin that shares a space link to an app. It is available for only one menu code
 * and acts only when given an Activity context and a non-null link model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.dingtalk.cspace.menus.SpaceMenuParamModel;
import com.alibaba.dingtalk.cspace.model.SpaceLinkShareModel;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin(value = "space_linkShareToApp_bottomMenu")
public class LinkShareToAppMenu extends SpaceMenuItem {
    @Override
    public void onClick(Context context, SpaceMenuParamModel paramModel, Object object) {
        // instanceof is already false for null, so the null test adds nothing.
        if(context!=null && context instanceof Activity){
            SpaceLinkShareModel linkShareModel=paramModel.linkShareModel;
            if(linkShareModel!=null){
                // dentryType 1 passes "folder" as the type hint. Any other type passes null, so
                // the file type is worked out from the share name.
                int dentryType=linkShareModel.getDentryType();
                DentryPermissionUtils.shareLinkToApp(ActivityHelper.getActivity(context),linkShareModel.getShareUrl(),linkShareModel.getShareName(),linkShareModel.getFileLength(),
                        DentryTypeUtils.resolveFileType(linkShareModel.getShareName(),null,dentryType==1?"folder":null),linkShareModel.getPassword(),linkShareModel.getExpireTime(),linkShareModel.getOrgName());
            }
        }
    }

    @Override
    public boolean isAvailable(int r, SpaceMenuParamModel modelParam_) {
        // Shown only when r equals 1030.
        return r == 1030;
    }
}
