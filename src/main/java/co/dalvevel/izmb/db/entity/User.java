/*
 * Carries one account's login and session strings together with optional club score data, as a
 * plain mutable holder with a getter and setter for every field. The short constructor leaves id
 * at 0 and every club field null, so it suits a record with no id yet; the long constructor fills
 * all fields at once, and setId or the club setters can fill them in later. No equals or hashCode
 * is defined, so two instances compare by reference even when their ids match.
 */
package co.dalvevel.izmb.db.entity;

import java.util.Date;

public class User {

    private long id;

    private String name;
    private String username;
    private String password;
    private String uuid;
    private String serverToken;
    private String serverUUID;
    private String contract;
    /**
     * Boxed Long, so it may be null, as may the club scores and level; unboxing a null from a
     * getter into a primitive throws a NullPointerException.
     */
    private Long differTime;
    //club info
    private Long clubScore;
    private String clubCif;
    private Long clubEScore;
    private Integer clubLevel;
    private Long clubRemainScore;
    private Date clubLastUpdate;

    /**
     * id is not assigned here and keeps its default of 0, and all six club fields stay null.
     */
    public User(String name, String username, String password, String uuid, String serverToken, String serverUUID, String contract, Long differTime) {
        this.name = name;
        this.username = username;
        this.password = password;
        this.uuid = uuid;
        this.serverToken = serverToken;
        this.serverUUID = serverUUID;
        this.contract = contract;
        this.differTime = differTime;
    }

    /**
     * Stores clubLastUpdate by reference, so later changes to that Date object show through this
     * User.
     */
    public User(long id, String name, String username, String password, String uuid, String serverToken, String serverUUID, String contract, Long differTime,
                Long clubScore, String clubCif, Long clubEScore, Integer clubLevel, Long clubRemainScore, Date clubLastUpdate) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.password = password;
        this.uuid = uuid;
        this.serverToken = serverToken;
        this.serverUUID = serverUUID;
        this.contract = contract;
        this.differTime = differTime;
        this.clubScore = clubScore;
        this.clubCif = clubCif;
        this.clubEScore = clubEScore;
        this.clubLevel = clubLevel;
        this.clubRemainScore = clubRemainScore;
        this.clubLastUpdate = clubLastUpdate;
    }

    public String getClubCif() {
        return clubCif;
    }

    public Long getClubEScore() {
        return clubEScore;
    }

    public Date getClubLastUpdate() {
        // Returns the stored Date itself, not a copy, so a caller that changes it also changes
        // this User's value.
        return clubLastUpdate;
    }

    public Integer getClubLevel() {
        return clubLevel;
    }

    public Long getClubRemainScore() {
        return clubRemainScore;
    }

    public Long getClubScore() {
        return clubScore;
    }

    public String getContract() {
        return contract;
    }

    public Long getDifferTime() {
        return differTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getServerToken() {
        return serverToken;
    }

    public String getServerUUID() {
        return serverUUID;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public void setClubCif(String clubCif) {
        this.clubCif = clubCif;
    }

    public void setClubEScore(Long clubEScore) {
        this.clubEScore = clubEScore;
    }

    public void setClubLastUpdate(Date clubLastUpdate) {
        this.clubLastUpdate = clubLastUpdate;
    }

    public void setClubLevel(Integer clubLevel) {
        this.clubLevel = clubLevel;
    }

    public void setClubRemainScore(Long clubRemainScore) {
        this.clubRemainScore = clubRemainScore;
    }

    public void setClubScore(Long clubScore) {
        this.clubScore = clubScore;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setDifferTime(Long differTime) {
        this.differTime = differTime;
    }

    /**
     * The only way to give an instance built with the short constructor a non-zero id.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setServerToken(String serverToken) {
        this.serverToken = serverToken;
    }

    public void setServerUUID(String serverUUID) {
        this.serverUUID = serverUUID;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
