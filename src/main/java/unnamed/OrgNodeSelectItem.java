/*
 * A selectable organization-node row that reports the employee item type. On click it either
 * refuses selection with a toast or passes the inherited user identity, masked, to the
 * single-choose listener.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.OrgNodeItemObject;
import com.alibaba.android.dingtalk.userbase.model.OrgPermissionObject;

public class OrgNodeSelectItem extends OrgItemBase {
    public OrgNodeSelectItem(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType() {
        return ItemTypes.item_employee;
    }

    @Override
    public void onNodeClick(OrgNodeItemObject orgNodeItemObject, int position) {
        OrgPermissionObject orgPermissionObject = orgNodeItemObject.permission;
        // Selection is allowed when the node has no permission object or an empty
        // unableSelectReason. Otherwise that reason is shown as a toast.
        if (orgPermissionObject == null || TextUtils.isEmpty(orgPermissionObject.unableSelectReason)) {
            if (this.singleChooseListener != null) {
                // The five identity fields are masked in place on the shared userIdentity before
                // it is handed over. With no listener set, nothing is masked and the click does
                // nothing.
                this.userIdentity.displayName = TextMaskUtils.mask(this.userIdentity.displayName);
                this.userIdentity.mobile = TextMaskUtils.mask(this.userIdentity.mobile);
                this.userIdentity.alias = TextMaskUtils.mask(this.userIdentity.alias);
                this.userIdentity.nick = TextMaskUtils.mask(this.userIdentity.nick);
                this.userIdentity.orgUserName = TextMaskUtils.mask(this.userIdentity.orgUserName);
                this.singleChooseListener.onSingleChoose(this.userIdentity);
                return;
            }
            return;
        }
        ActivityUtils.showToast(orgNodeItemObject.permission.unableSelectReason);
    }
}
