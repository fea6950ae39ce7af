/*
 * Returns the same dimension, 8.5dp converted to pixels, for every position.
 */
package unnamed;

import com.alibaba.laiwang.photokit.decoder.BaseDecoder;

public class ScaledDecoder extends BaseDecoder {
    @Override
    public float getDimensionPx(int position) {
        return ToastUtils.dpToPx(AppContextHolder.getInstance().getContext(), 8.5f);
    }
}
