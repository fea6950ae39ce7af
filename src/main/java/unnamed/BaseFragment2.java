package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's plain fragments.
 */
public class BaseFragment2 extends Fragment {
}
