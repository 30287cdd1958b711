/*
 * Login result holding the customer's identity details, a session identifier and an encryption
 * code, all fixed at construction. It does not extend BasicResponse. tmpSessionId is the one field
 * that is not final, and it is filled later through its setter.
 */
package co.dalvevel.izmb.api.model.customer;

import java.util.Date;

public class TokenResponse {

    private final String code;
    private final String foreignName;
    private final String gender;
    /**
     * The constructor stores and the getter returns this same Date object, so a caller that
     * mutates it also changes this response.
     */
    private final Date lastLoginDate;
    private final String name;
    private final String sessionID;
    private final String encryptCode;
    /**
     * Left out of the constructor, so it stays null until setTmpSessionId runs.
     */
    private String tmpSessionId;

    public TokenResponse(String code, String foreignName, String gender, Date lastLoginDate,
                         String name, String sessionID, String encryptCode) {
        this.code = code;
        this.foreignName = foreignName;
        this.gender = gender;
        this.lastLoginDate = lastLoginDate;
        this.name = name;
        this.sessionID = sessionID;
        this.encryptCode = encryptCode;
    }

    public String getCode() {
        return code;
    }

    public String getEncryptCode() {
        return encryptCode;
    }

    public String getForeignName() {
        return foreignName;
    }

    public String getGender() {
        return gender;
    }

    public Date getLastLoginDate() {
        return lastLoginDate;
    }

    public String getName() {
        return name;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getTmpSessionId() {
        return tmpSessionId;
    }

    public void setTmpSessionId(String tmpSessionId) {
        this.tmpSessionId = tmpSessionId;
    }

    /**
     * Prints code, foreignName, gender, lastLoginDate, name and sessionID; encryptCode and
     * tmpSessionId are omitted from the output.
     */
    @Override
    public String toString() {
        return "TokenResponse{" +
                "code='" + code + '\'' +
                ", foreignName='" + foreignName + '\'' +
                ", gender='" + gender + '\'' +
                ", lastLoginDate=" + lastLoginDate +
                ", name='" + name + '\'' +
                ", sessionID='" + sessionID + '\'' +
                '}';
    }
}
