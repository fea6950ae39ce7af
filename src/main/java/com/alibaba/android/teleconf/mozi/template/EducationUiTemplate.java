/*
 * Gives a class meeting's wording: the add-student string for STRING_ADD_MEMBER, and the
 * create-class string for any other key, null included.
 */
package com.alibaba.android.teleconf.mozi.template;

/** The template of a class (education) meeting. */
public class EducationUiTemplate extends UiTemplate {

    @Override
    public String getString(UiTemplateKey key) {
        return unnamed.ResourceUtils.getString(key == UiTemplateKey.STRING_ADD_MEMBER
                ? com.alibaba.android.rimet.R.string.conf_template_add_student : com.alibaba.android.rimet.R.string.conf_template_create_class);
    }
}
