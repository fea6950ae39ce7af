package com.alibaba.android.search.template;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The kinds of the search result templates' views. */
public final class TemplateConst {
    private TemplateConst() {
    }

    /** The tag of a view type. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewTypeTag {
    }

    /** The section of a result page that a view belongs to. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SectionType {
    }

    /** The element of a section that a view shows. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ElementType {
    }
}
