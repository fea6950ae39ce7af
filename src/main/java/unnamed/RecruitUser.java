/*
 * Converts recruitment users into request models by copying uid, corpId and version field by
 * field.
 */
package unnamed;

import com.alibaba.android.dingtalkim.recruitment.model.RecruimentRequestUserModel;

import java.util.ArrayList;
import java.util.List;

public class RecruitUser {
    public long uid;
    public String corpId;
    public String version;

    public static RecruimentRequestUserModel toRequestModel(RecruitUser recruitUser) {
        if (recruitUser == null) {
            return null;
        }
        RecruimentRequestUserModel model = new RecruimentRequestUserModel();
        model.corpId = recruitUser.corpId;
        model.uid = recruitUser.uid;
        model.version = recruitUser.version;

        return model;
    }

    public static List<RecruimentRequestUserModel> toRequestModels(List<RecruitUser> recruitUsers) {
        // Null or empty input yields null rather than an empty list. Null elements are skipped, so
        // [a, null, b] gives two models and a list holding only nulls gives an empty list.
        if (recruitUsers == null || recruitUsers.isEmpty()) {
            return null;
        }
        List<RecruimentRequestUserModel> models = new ArrayList<>();
        RecruimentRequestUserModel model;
        for (RecruitUser user : recruitUsers) {
            model = toRequestModel(user);
            if (model != null) {
                models.add(model);
            }
        }

        return models;
    }
}
