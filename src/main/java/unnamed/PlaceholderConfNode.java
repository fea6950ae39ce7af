package unnamed;

import com.alibaba.android.mozisdk.conf.ConfNode;

/** The picture that a large screen shows while it has no member's picture: nobody's. */
public class PlaceholderConfNode extends ConfNode {
    public PlaceholderConfNode() {
        super(null, "placeholder");
    }
}
