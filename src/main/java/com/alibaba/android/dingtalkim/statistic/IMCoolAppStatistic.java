package com.alibaba.android.dingtalkim.statistic;

/** The statistics of the chat's cool apps (cards): the scene a card shows in. */
public final class IMCoolAppStatistic {
    private IMCoolAppStatistic() {
    }

    /** Where a card shows: in a chat's message list, or pinned at the chat's top. */
    public enum CoolAppScene {
        IM("im"),
        TOP_BOX("top_box");

        public final String typeValue;

        CoolAppScene(String typeValue) {
            this.typeValue = typeValue;
        }
    }
}
