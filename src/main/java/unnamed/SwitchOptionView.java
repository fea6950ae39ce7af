/*
 * Inflates tele_layout_switch_option and exposes its title TextView and its OptionSwitch, looking
 * each one up in rootView whenever it is asked for.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

/** An option of a meeting panel: a title and its switch. */
public class SwitchOptionView extends AbstractTeleConfView {

    @Override
    public int getLayoutId() {
        return R.layout.tele_layout_switch_option;
    }

    public TextView titleView() {
        // Searches rootView on every call, and returns null if the layout holds no view with this
        // id.
        return rootView.findViewById(R.id.tele_option_title);
    }

    public OptionSwitch switchView() {
        return rootView.findViewById(R.id.tele_option_switch);
    }

    /** The switch of an option. */
    public static class OptionSwitch extends SwitchCompat {
        public OptionSwitch(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public boolean isSwitchOn() {
            // Same result as isChecked.
            return isChecked();
        }
    }
}
