package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.v3.conf.running.AbsDecorPresenter

/** The running meeting's control decor: the bottom control fragment of the decor strategy. */
class ControlPresenter(session: IConfSession, container: ViewGroup, fragmentManager: FragmentManager, tag: String) :
    AbsDecorPresenter(session, container, fragmentManager, tag) {

    override fun getTargetFragment(): Fragment? = decorContentStrategy.getBottomControlFragment()

    override fun getLogTag(): String = "ControlPresenter"
}
