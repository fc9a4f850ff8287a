package com.solvavel.e2e.pojo.creditCards;

import java.util.List;

/**
 * Reply of the eligible cards request. primeEligBody stays null if the reply has none.
 */
public class EligibleCardsResponse {

    public PrimeEligBody primeEligBody;

    public PrimeEligBody getPrimeEligBody() {
        return primeEligBody;
    }

    /**
     * PrimeEligBody is a non-static inner class, like GetCards.PrimeBody.
     */
    public class PrimeEligBody {

        /**
         * Null until set; no empty list is created here.
         */
        public List<PrimeEligProducts> primeEligProducts;

        public List<PrimeEligProducts> getPrimeEligProducts() {
            return primeEligProducts;
        }

        public class PrimeEligProducts {
            public String code,name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
