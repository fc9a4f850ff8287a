package com.solvavel.e2e.pojo.creditCards.callbacks;

/**
 * Tells the screen which existing card was picked: its row and account reference.
 */
public interface ExistingCardsCallback {
    void cardSelected(int position, String accountRef);
}
