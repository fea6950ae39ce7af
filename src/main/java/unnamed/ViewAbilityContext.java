package unnamed;

import android.view.View;

/** An ability run from a card's view: the view. */
public class ViewAbilityContext extends AbilityContext {
    private final View view;

    public ViewAbilityContext(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
