/*
 * Holds a country name, a country code and an international dialing value as three capitalised
 * String fields, with plain accessors and a toString that quotes each value.
 */
package com.solvavel.ecollectCF.pojo;

public class ContactNumber {
    public String Country;

    public String Countrycode;

    public String Internationaldialing;


    public String getCountry() {
        return Country;
    }

    public String getCountrycode() {
        return Countrycode;
    }

    public String getInternationaldialing() {
        return Internationaldialing;
    }

    public void setCountry(String country) {
        // The parameter names are lower case, so each capitalised field is assigned without this.
        Country = country;
    }

    public void setCountrycode(String countrycode) {
        Countrycode = countrycode;
    }

    public void setInternationaldialing(String internationaldialing) {
        Internationaldialing = internationaldialing;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null prints as 'null'.
        return "ContactNumber{" +
                "Country='" + Country + '\'' +
                ", Countrycode='" + Countrycode + '\'' +
                ", Internationaldialing='" + Internationaldialing + '\'' +
                '}';
    }

}
