package unnamed;

import android.content.Context;

import com.alibaba.dingtalk.cspace.menus.SpaceMenuParamModel;

/** An item of the cloud-space bottom menu: shown when available for the menu's type, acting on a tap. */
public abstract class SpaceMenuItem {
    public abstract void onClick(Context context, SpaceMenuParamModel paramModel, Object object);

    public abstract boolean isAvailable(int r, SpaceMenuParamModel modelParam_);
}
