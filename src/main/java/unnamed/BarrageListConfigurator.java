package unnamed;

import android.content.Context;

import com.alibaba.android.avbase.barrage.BarrageListController;
import com.alibaba.android.avbase.barrage.BarrageViewHolderFactory;

/** Gives a comment list that has no row factory of its own the plain text rows. */
public final class BarrageListConfigurator {
    private BarrageListConfigurator() {
    }

    public static void configure(BarrageListController controller, Context context) {
        if (controller.getViewFactory() == null) {
            controller.setViewFactory(BarrageViewHolderFactory.TEXT);
        }
    }
}
