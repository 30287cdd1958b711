/*
 * BasicResponse gathering one profile: uuid, full name, nickname, mobile number, a nested
 * LoyaltyInfo, two message counts and a ClubInfoResponse. Everything is set once by the
 * constructor, and there are no setters, though the fields are not final.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.api.model.club.ClubInfoResponse;
import co.dalvevel.izmb.model.BasicResponse;

public class ProfileResponse extends BasicResponse {

    private String uuid;
    private String fullName;
    private String nickname;
    private String mobileNumber;
    private LoyaltyInfo loyaltyInfo;
    /**
     * Both counts are boxed Integers and may be null; code that unboxes them to int must check
     * first or get a NullPointerException.
     */
    private Integer messageCount;
    private Integer unreadMessageCount;
    /**
     * Held by reference as passed, so getLoyaltyInfo and getClubInfo return the very objects given
     * to the constructor.
     */
    private ClubInfoResponse clubInfo;

    public ProfileResponse(String uuid, String fullName, String nickname, String mobileNumber, LoyaltyInfo loyaltyInfo, Integer messageCount, Integer unreadMessageCount, ClubInfoResponse clubInfo) {
        super();
        this.uuid = uuid;
        this.fullName = fullName;
        this.nickname = nickname;
        this.mobileNumber = mobileNumber;
        this.loyaltyInfo = loyaltyInfo;
        this.messageCount = messageCount;
        this.unreadMessageCount = unreadMessageCount;
        this.clubInfo = clubInfo;
    }

    public ClubInfoResponse getClubInfo() {
        return clubInfo;
    }

    public String getFullName() {
        return fullName;
    }

    public LoyaltyInfo getLoyaltyInfo() {
        return loyaltyInfo;
    }

    public Integer getMessageCount() {
        return messageCount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public String getUuid() {
        return uuid;
    }
}
