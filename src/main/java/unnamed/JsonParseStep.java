/*
 * A step that reads a sticker package's JSON file as UTF-8, maps it with Gson to an
 * EmotionInstallPackageObject and stamps the package id onto each sticker. run reports whether the
 * file gave a package with a sticker list. getResult returns null until run has been called and
 * has assigned a result.
 */
package unnamed;

import com.alibaba.android.dingtalkim.base.model.EmotionDetailObject;
import com.alibaba.android.dingtalkim.models.EmotionInstallPackageObject;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a package's "package.json": its id and stickers ({"packageId":1,"emotions":[{"emotionId":..,"type":..}]}). */
public class JsonParseStep extends BaseStep {
    private final File jsonFile;
    private EmotionInstallPackageObject result;

    public JsonParseStep(File jsonFile) {
        this.jsonFile = jsonFile;
    }

    public EmotionInstallPackageObject getResult() {
        return result;
    }

    @Override
    protected boolean run() throws Exception {
        // Reads the whole file into memory; a missing or unreadable file throws out of run.
        String json = new String(Files.readAllBytes(jsonFile.toPath()), StandardCharsets.UTF_8);
        result = new Gson().fromJson(json, EmotionInstallPackageObject.class);
        // Gson gives null for an empty file. A package without an "emotions" list fails the step,
        // but result still holds the parsed object.
        if (result == null || result.emotions == null) {
            return false;
        }
        for (EmotionDetailObject emotion : result.emotions) {
            // Each sticker takes the package's id, which replaces any id it had in the file.
            emotion.packageId = result.packageId;
        }
        return true;
    }
}
