package unnamed;

import com.alibaba.android.user.model.DingIndexData;

/** The group scores, whose source is the server: a held score is shown, and always asked again. */
public class RemoteDingIndexCache extends LocalDingIndexCache {

    @Override
    public boolean isScoreExpired(DingIndexData score) {
        return true;
    }
}
