/*
 * Holds four card-use choices (personal purchases, all, cash withdrawal and travel) as Object
 * fields, so each may hold a value of any type or stay null; getters return exactly what was set,
 * and callers must check or cast the type.
 */
package com.solvavel.e2e.pojo.creditCards;

public class PurposeOfUsingtheCard {
    public Object personalPurchases,all,cashWithdrawal,travel;

    public Object getAll() {
        return all;
    }

    public Object getCashWithdrawal() {
        return cashWithdrawal;
    }

    public Object getPersonalPurchases() {
        return personalPurchases;
    }

    public Object getTravel() {
        return travel;
    }

    public void setAll(Object all) {
        this.all = all;
    }

    public void setCashWithdrawal(Object cashWithdrawal) {
        this.cashWithdrawal = cashWithdrawal;
    }

    public void setPersonalPurchases(Object personalPurchases) {
        this.personalPurchases = personalPurchases;
    }

    public void setTravel(Object travel) {
        this.travel = travel;
    }
}
