/*
 * Mutable holder for one event: a message string plus an action code and a result code object. All
 * three fields are public and also have getters and setters. toString prints the three values
 * under the label ClassPojo.
 */
package com.solvavel.ecollectCF.pojo.ARLOGSPojo;

public class ArEventPojo {

    public String message;
    public ActionCodePojo actionCode;
    public ResultCodePojo resultCode;

    public ArEventPojo() {
    }

    public ActionCodePojo getActionCode() {
        return actionCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultCodePojo getResultCode() {
        return resultCode;
    }

    public void setActionCode(ActionCodePojo actionCode) {
        this.actionCode = actionCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(ResultCodePojo resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "ClassPojo [message = " + message + ", actionCode = " + actionCode + ", resultCode = " + resultCode + "]";
    }
}
