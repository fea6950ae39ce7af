// Stand-in for the Ant Fortune card SDK (outside code): turns a card's model into the bean that
// the card's view binds.
package com.antfortune.wealth.ls.core.container.card.data;

import com.antfortune.wealth.ls.core.container.card.LSCardContainer;

public abstract class LSDataProcessor<M, B> {
    public final LSCardContainer cardContainer;

    public LSDataProcessor(LSCardContainer cardContainer) {
        this.cardContainer = cardContainer;
    }

    public abstract B convertToBean(M model);
}
