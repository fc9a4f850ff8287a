package com.solvavel.e2e.pojo.creditCards.callbacks;

/**
 * Tells the screen which eligible card was picked: its row, name and code.
 */
public interface EligibleCardsCallbackSelection {
    void getProductCode(int position, String name, String code);
}
