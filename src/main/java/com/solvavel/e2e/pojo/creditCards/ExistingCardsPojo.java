/*
 * Describes one existing card or account entry with a name, account reference, code and a checked
 * flag.
 */
package com.solvavel.e2e.pojo.creditCards;

public class ExistingCardsPojo {
    public String name,accountRef,code;
    /**
     * Primitive, so it defaults to false; its accessors are isChecked and setChecked rather than
     * names built from the field.
     */
    public boolean isChecked;

    public String getAccountRef() {
        return accountRef;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAccountRef(String accountRef) {
        this.accountRef = accountRef;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
