package com.alibaba.android.search.widget;

/** The filter bar of the contact search. */
public class ContactFilterView {
    /** Hears that the departments of the results were folded or unfolded. */
    public interface onDeptFoldListener {
        void onChange(boolean isFold);
    }
}
