package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * One note of an account: its code and text, when it was created ("yyyy-MM-dd'T'HH:mm:ss") and
 * the name and code of the user who wrote it. Serializable, so a list of notes can travel in an
 * Intent.
 */
public class NotesPojo implements Serializable {

    public String code;
    public String description;
    public String createdDate;
    public String userName;
    public String userCode;

    public NotesPojo() {
    }

    public String getCode() {
        return code;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "NotesPojo{" +
                "code='" + code + '\'' +
                ", description='" + description + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", userName='" + userName + '\'' +
                ", userCode='" + userCode + '\'' +
                '}';
    }
}
