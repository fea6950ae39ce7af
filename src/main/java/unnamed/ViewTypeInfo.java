/*
 * Immutable description of one view type: its numeric type, string key, tag, section and element
 * types and free-form extra text, all set once in the constructor.
 */
package unnamed;

import com.alibaba.android.search.template.TemplateConst;

public class ViewTypeInfo {

    public final int viewType;
    public final String viewTypeKey;
    @TemplateConst.ViewTypeTag
    public final String tag;

    /**
     * @see TemplateConst.SectionType
     */
    @TemplateConst.SectionType
    public final int sectionType;
    /**
     * @see TemplateConst.ElementType
     */
    @TemplateConst.ElementType
    public final int elementType;
    public final String extra;

    public ViewTypeInfo(int viewType, String viewTypeKey, String tag, int sectionType, int elementType, String extra) {
        this.viewType = viewType;
        this.viewTypeKey = viewTypeKey;
        this.tag = tag;
        this.sectionType = sectionType;
        this.elementType = elementType;
        this.extra = extra;
    }

    /**
     * Prints every field, wrapping string fields in single quotes so a null shows as 'null';
     * equals and hashCode are not overridden, so instances compare by identity.
     */
    @Override
    public String toString() {
        return "{" +
                "viewType=" + viewType +
                ", viewTypeKey='" + viewTypeKey + '\'' +
                ", tag='" + tag + '\'' +
                ", sectionType=" + sectionType +
                ", elementType=" + elementType +
                ", extra='" + extra + '\'' +
                '}';
    }
}
