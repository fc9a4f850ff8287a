package com.solvavel.geoLocation.pojo;

/**
 * One field user whose trips can be looked at, as the user list for trips sends it: the user's id,
 * name and email id.
 */
public class UserAgent {
    public String userId;
    public String name;
    public String emailId;

    public UserAgent() {

    }

    public String getEmailId() {
        return emailId;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserAgent{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", emailId='" + emailId + '\'' +
                '}';
    }
}
