package com.alibaba.android.user.contact.org.presenter;

import com.alibaba.android.user.contact.org.model.SelectModel;

/** Hears what the user chooses in a contact picker. */
public interface IChooseListener {
    void singleChoose(SelectModel model);

    boolean addChoose(SelectModel model);

    boolean removeChoose(SelectModel model);

    void updateSelectedIds(String ids);

    void setSelecting(boolean selecting);
}
