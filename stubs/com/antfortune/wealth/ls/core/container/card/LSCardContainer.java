// Stand-in for the Ant Fortune card SDK (outside code): the container that holds a card.
package com.antfortune.wealth.ls.core.container.card;

public class LSCardContainer {
}
