package com.alibaba.android.teleconf.mozi.v3.video.vbackground.model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AddMenuCard;
import unnamed.ImageFileUtil;
import unnamed.NoneCard;
import unnamed.SettingStore;
import unnamed.VBCard;
import unnamed.VBCardInfo;

/**
 * The virtual background page's cards: "none", "add", then the user's pictures (the files of the
 * background folder, oldest first), with the one in use selected.
 */
public class TeleVBViewModel extends ViewModel {
    private final MutableLiveData<List<VBCard>> cards = new MutableLiveData<>();

    public LiveData<List<VBCard>> getCards() {
        return cards;
    }

    /** Reads the cards again; the list's observers get them. */
    public void loadCards(Context context) {
        if (context == null) {
            return;
        }
        List<VBCard> list = getDefaultCards();
        File[] files = new File(ImageFileUtil.getBackgroundDir(context)).listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            for (File file : files) {
                list.add(createCustomCard(file.getAbsolutePath()));
            }
        }
        String selected = SettingStore.getSelectedBackground(context);
        for (VBCard card : list) {
            String value = card instanceof NoneCard ? "" : card.getPath();
            card.selected = value != null && value.equals(selected) && !(card instanceof AddMenuCard);
        }
        cards.setValue(list);
    }

    /** The cards that are always there: none and add. */
    public List<VBCard> getDefaultCards() {
        List<VBCard> list = new ArrayList<>();
        NoneCard none = new NoneCard();
        none.name = TeleVBCardType.NONE.getCardName();
        none.iconText = "⊘";
        list.add(none);
        AddMenuCard add = new AddMenuCard();
        add.name = TeleVBCardType.ADD_MENU.getCardName();
        add.iconText = "+";
        list.add(add);
        return list;
    }

    /** A card of the user's picture at that path; it can be deleted. */
    public VBCard createCustomCard(String path) {
        VBCardInfo card = new VBCardInfo();
        card.path = path;
        card.name = new File(path).getName();
        card.deletable = true;
        return card;
    }
}
