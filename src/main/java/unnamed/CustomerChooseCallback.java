package unnamed;

import com.alibaba.android.user.contact.org.model.SelectModel;
import com.alibaba.android.user.contact.org.presenter.IChooseListener;

/** Hands the customer chosen in the customer list on to the screen that asked for it. */
public class CustomerChooseCallback {
    public final IChooseListener listener;

    public CustomerChooseCallback(IChooseListener listener) {
        this.listener = listener;
    }

    public void onChoose(SelectModel model) {
        listener.singleChoose(model);
    }
}
