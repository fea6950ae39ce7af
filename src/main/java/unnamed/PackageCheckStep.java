/*
 * Verifies an unzipped sticker package by parsing its JSON through JsonParseStep, then checking
 * that each listed sticker's origin picture exists. The first failure ends the check with false,
 * and so does a package that lists no stickers.
 */
package unnamed;

import com.alibaba.android.dingtalkim.base.model.EmotionDetailObject;
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionFileStruct;

import java.io.File;

/** Checks an unzipped package: its "package.json" reads, and every sticker it lists has its picture. */
public class PackageCheckStep extends BaseStep {
    private final String packageId;

    public PackageCheckStep(String packageId) {
        this.packageId = packageId;
    }

    @Override
    protected boolean run() throws Exception {
        JsonParseStep json = new JsonParseStep(new File(EmotionFileStruct.getJsonPath(packageId)));
        if (!json.run() || json.getResult().emotions.isEmpty()) {
            return false;
        }
        for (EmotionDetailObject emotion : json.getResult().emotions) {
            // isFile is false both for a missing path and for a folder of that name.
            if (!new File(EmotionFileStruct.getOriginPath(packageId, emotion.emotionId, emotion.type)).isFile()) {
                return false;
            }
        }
        return true;
    }
}
