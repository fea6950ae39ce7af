/*
 * Picks a scene-group template for the chosen organization, then continues to the profile lookup.
 * It uses the first category whose type parses to the org item's type. Within that category it
 * takes the template flagged isDefaultForGroupType, or else the first non-null template. A failed
 * request continues with a null template, which gives an ordinary group.
 */
package unnamed;

import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.models.SceneGroupCategoryV2Object;
import com.alibaba.android.dingtalkim.models.SceneGroupIntelligentEntranceV2Object;
import com.alibaba.android.dingtalkim.models.SceneGroupTemplateV2Object;

public class IntelligentEntranceCallback extends ResultCallback<SceneGroupIntelligentEntranceV2Object> {

    public final OrgsCallback orgsCallback;
    public final BaseChooseOrgItem item;

    public IntelligentEntranceCallback(OrgsCallback orgsCallback, BaseChooseOrgItem item) {
        this.orgsCallback = orgsCallback;
        this.item = item;
    }

    @Override
    public void onDataReceived(SceneGroupIntelligentEntranceV2Object entrance) {
        SceneGroupTemplateV2Object sceneGroupTemplate = null;
        if (entrance != null && !CollectionUtils4.isEmpty(entrance.categories)) {
            for (SceneGroupCategoryV2Object category : entrance.categories) {
                // Only the first matching category is used. The break below runs even when that
                // category has no templates, leaving the template null.
                if (category != null && item.orgType == this.orgsCallback.creator.parseOrgType(category.type)) {
                    if (!CollectionUtils4.isEmpty(category.recommendedTemplates)) {
                        boolean isFirst = true;
                        for (SceneGroupTemplateV2Object data : category.recommendedTemplates) {
                            if (data != null) {
                                // For templates [null, A, B(default)], A is taken first and then
                                // replaced by B, which also ends the loop.
                                if (isFirst) {
                                    sceneGroupTemplate = data;
                                    isFirst = false;
                                }
                                if (data.isDefaultForGroupType) {
                                    sceneGroupTemplate = data;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        } else {
            ImLogger.log("CreateLocalConversationHelper", "[getIntelligentEntranceV2]categories is empty");
        }
        // A null template here makes createGroupConversation take the ordinary-group path.
        this.orgsCallback.creator.loadUserProfiles(this.orgsCallback.list, this.item, sceneGroupTemplate, this.orgsCallback.param, this.orgsCallback.listener);
    }

    @Override
    public void onException(String code, String reason) {
        ImLogger.logConcat("CreateLocalConversationHelper", "[getIntelligentEntranceV2]code: ", code, ", reason: ", reason);
        // The org item is kept even on error, but with a null template it only affects the system
        // message and the extension id.
        this.orgsCallback.creator.loadUserProfiles(this.orgsCallback.list, this.item, null, this.orgsCallback.param, this.orgsCallback.listener);
    }
}
