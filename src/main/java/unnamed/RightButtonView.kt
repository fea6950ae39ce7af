package unnamed

import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam

/**
 * The local-focus title bar's right button: the camera switch, shown while the focused picture is
 * the user's open camera. The bar's node updates reach it as the switch's own update.
 */
class RightButtonView : CameraReverseView() {

    override fun update(param: IUpdateParam?) {
        if (param is NodeUpdateParam) {
            super.update(SessionNodeUpdateParam(param.getSession(), param.getNode()))
        } else {
            super.update(param)
        }
    }
}
