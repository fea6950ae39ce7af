/*
 * Model for one mailbox: its address, login and logout types, a shared flag, a mail type and a
 * brand. Each field has a FieldId from 1 to 6. decode uses the same numbers to choose which field
 * receives a value.
 */
package com.alibaba.alimei.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class CMailEmailInfoModel implements Marshal {

    @FieldId(1)
    public String email;

    @FieldId(2)
    public CMailLoginTypeEnum loginType;

    @FieldId(3)
    public CMailLogoutTypeEnum logoutType;

    @FieldId(4)
    public Boolean shared;

    @FieldId(5)
    public CMailDingtalkMailTypeEnum type;

    @FieldId(6)
    public CMailDingtalkBrandEnum brand;

    @Override
    public void decode(int i, Object o) {
        // Each case number matches the FieldId on its field. Renumbering an annotation without
        // changing its case would send the value to the wrong field or to a failing cast.
        switch (i) {
            case 1:
                this.email = (String) o;
                break;

            case 2:
                this.loginType = (CMailLoginTypeEnum) o;
                break;

            case 3:
                this.logoutType = (CMailLogoutTypeEnum) o;
                break;

            case 4:
                this.shared = (Boolean) o;
                break;

            case 5:
                this.type = (CMailDingtalkMailTypeEnum) o;
                break;

            case 6:
                this.brand = (CMailDingtalkBrandEnum) o;
                break;

            // An unknown id is skipped, so the object keeps its earlier field values.
            default:
                break;
        }
    }
}
