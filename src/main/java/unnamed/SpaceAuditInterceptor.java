package unnamed;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;

/** Stops the opening of a file that the org's audit holds back (content refused): says so instead. */
public final class SpaceAuditInterceptor {
    private static final SpaceAuditInterceptor INSTANCE = new SpaceAuditInterceptor();

    private SpaceAuditInterceptor() {
    }

    public static SpaceAuditInterceptor getInstance() {
        return INSTANCE;
    }

    public boolean intercept(SpaceDo spaceDo) {
        if (SpaceFileHelper.isContentCheckDenied(spaceDo)) {
            ActivityUtils.showToastRes(StringRes4.dt_im_file_content_check_deny);
            return true;
        }
        return false;
    }
}
