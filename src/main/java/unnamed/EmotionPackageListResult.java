package unnamed;

import com.alibaba.android.dingtalkim.models.EmotionPackageObject;

import java.util.List;

/** The store's package list, with its version. */
public class EmotionPackageListResult {
    public List<EmotionPackageObject> packageList;
    public long version;
}
