package com.solvavel.e2e.pojo.creditCards.callbacks;

/**
 * Asks the screen to fetch the cards the applicant is eligible for.
 */
public interface EligibleCardsCallback {
    void fetchEligibleCards(String type);
}
