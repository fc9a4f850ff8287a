/*
 * Models a response made of a result string and a body holding customer details plus a list of
 * products, each product described only by string fields. PrimeBody and PrimeProducts are
 * non-static inner classes, so each instance is tied to an enclosing object: creating a PrimeBody
 * directly takes a GetCards instance, as in cards.new PrimeBody(), and a PrimeProducts takes a
 * PrimeBody. No value is parsed or checked; each is stored as given.
 */
package com.solvavel.e2e.pojo.creditCards;

import java.util.List;

public class GetCards {


    public String primeResult;

    /**
     * Null until set; the getter hands back this same object, so edits through it change this
     * response.
     */
    public PrimeBody primeBody;

    public PrimeBody getPrimeBody() {
        return primeBody;
    }

    public String getPrimeResult() {
        return primeResult;
    }

    public void setPrimeBody(PrimeBody primeBody) {
        this.primeBody = primeBody;
    }

    public void setPrimeResult(String primeResult) {
        this.primeResult = primeResult;
    }



    /**
     * Non-static, so each instance keeps a hidden reference to the GetCards that created it.
     */
    public class PrimeBody {
        public String customerIDNo,existingFlag,chBehavScore;

        public String getChBehavScore() {
            return chBehavScore;
        }

        public String getCustomerIDNo() {
            return customerIDNo;
        }

        public String getExistingFlag() {
            return existingFlag;
        }

        /**
         * Null until set; code looping over getPrimeProducts() must check for null first or it
         * gets a NullPointerException.
         */
        public List<PrimeProducts> primeProducts;

        public List<PrimeProducts> getPrimeProducts() {
            return primeProducts;
        }

        public void setChBehavScore(String chBehavScore) {
            this.chBehavScore = chBehavScore;
        }

        public void setCustomerIDNo(String customerIDNo) {
            this.customerIDNo = customerIDNo;
        }

        public void setExistingFlag(String existingFlag) {
            this.existingFlag = existingFlag;
        }

        public void setPrimeProducts(List<PrimeProducts> primeProducts) {
            this.primeProducts = primeProducts;
        }

        /**
         * Also non-static, nested one level deeper, so it needs an enclosing PrimeBody instance.
         * Every field is a String, so callers convert any value they need as another type.
         */
        public class PrimeProducts {
            public String accRef,code,curOverDueCycles,desc,monthsOnBooks,name,revBehavScore,stgeneral,weight;

            public String getAccRef() {
                return accRef;
            }

            public String getCode() {
                return code;
            }

            public String getCurOverDueCycles() {
                return curOverDueCycles;
            }

            public String getDesc() {
                return desc;
            }

            public String getMonthsOnBooks() {
                return monthsOnBooks;
            }

            public String getName() {
                return name;
            }

            public String getRevBehavScore() {
                return revBehavScore;
            }

            public String getStgeneral() {
                return stgeneral;
            }

            public String getWeight() {
                return weight;
            }

            public void setAccRef(String accRef) {
                this.accRef = accRef;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCurOverDueCycles(String curOverDueCycles) {
                this.curOverDueCycles = curOverDueCycles;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMonthsOnBooks(String monthsOnBooks) {
                this.monthsOnBooks = monthsOnBooks;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRevBehavScore(String revBehavScore) {
                this.revBehavScore = revBehavScore;
            }

            public void setStgeneral(String stgeneral) {
                this.stgeneral = stgeneral;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }

    }
}
