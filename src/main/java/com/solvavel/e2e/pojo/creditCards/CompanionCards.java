/*
 * Pairs a card name with a companion card name as two public strings that start null, read and
 * written through plain accessors.
 */
package com.solvavel.e2e.pojo.creditCards;

public class CompanionCards {
    public String cardName,companionCardName;

    public String getCardName() {
        return cardName;
    }

    public String getCompanionCardName() {
        return companionCardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCompanionCardName(String companionCardName) {
        this.companionCardName = companionCardName;
    }
}
