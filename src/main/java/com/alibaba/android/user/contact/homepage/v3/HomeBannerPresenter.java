package com.alibaba.android.user.contact.homepage.v3;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.IndustryObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.R;
import com.alibaba.android.user.contact.homepage.v3.model.BaseHomeViewModel;
import com.alibaba.android.user.contact.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.EducationBannerManager;

/**
 * The contacts home's banner for a signed-in user without an org while the no-org banner is on:
 * the profile's industry goes to {@link EducationBannerManager}, whose status names the banner; a tap
 * on it opens the banner's guide.
 */
public class HomeBannerPresenter implements ContactContract.IBannerPresenter {
    public final Activity activity;

    public HomeBannerPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public List<BaseHomeViewModel> getCurrentOrgViewModels(long orgId, int orgClientResourceType, boolean isClientSayHi) {
        List<BaseHomeViewModel> models = new ArrayList<>();
        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        if (me == null || !UserUtils.isNoOrgUser() || !CommonUtils.isNoOrgBannerEnabled()) {
            return models;
        }
        IndustryObject industry = new IndustryObject();
        industry.code = me.industryCode;
        EducationBannerManager banner = EducationBannerManager.getInstance();
        banner.updateIndustry(industry);
        models.add(new BaseHomeViewModel(BaseHomeViewModel.TYPE_BANNER, activity.getString(banner.isEducationStatus()
                ? R.string.contact_home_education_banner : R.string.contact_home_no_org_banner), orgId));
        return models;
    }

    @Override
    public void destroy() {
    }
}
