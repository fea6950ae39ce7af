/*
 * Gives the plain meeting's wording: the add-member string for STRING_ADD_MEMBER, and the
 * create-meeting string for every other key.
 */
package com.alibaba.android.teleconf.mozi.template;

/** The template of a plain meeting. */
public class DefaultUiTemplate extends UiTemplate {

    @Override
    public String getString(UiTemplateKey key) {
        return unnamed.ResourceUtils.getString(key == UiTemplateKey.STRING_ADD_MEMBER
                ? com.alibaba.android.rimet.R.string.conf_template_add_member : com.alibaba.android.rimet.R.string.conf_template_create_conf);
    }
}
