package unnamed;

import com.alibaba.android.rimet.RimetDDContext;

/**
 * The home screen's battery prompt: once a signed-in user has entered the home screen, the app
 * asks for the exemption from battery optimization (BatteryOptimizationHelper).
 */
public class HomeBatteryOptPlugin extends BaseHomePlugin {

    @Override
    public void mustDoAfterEnterHome() {
        super.mustDoAfterEnterHome();
        if (((RimetDDContext) AppContextHolder.getInstance().getRimetContext()).isLogin()) {
            BatteryOptimizationHelper.promptIgnoreBatteryOptimization(activity);
        }
    }

    @Override
    public String getTAG() {
        return "HomeBatteryOptPlugin";
    }
}
