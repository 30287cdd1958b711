/*
 * Result of a club-information lookup that carries a customer's personal details and score figures
 * on top of the BasicResponse fields. Values are set through the all-arguments constructor and
 * read through getters. The class has no setters, so nothing in it changes a field after
 * construction.
 */
package co.dalvevel.izmb.api.model.club;

import co.dalvevel.izmb.model.BasicResponse;

public class ClubInfoResponse extends BasicResponse {

    private String fullName;
    private String fatherName;
    private String marriageStatus;
    private String educationLevel;
    private String cityCode;
    private String cityName;
    /**
     * Primitive, so it reads false rather than null when no value was supplied.
     */
    private boolean iranian;
    private String genderType;
    private Integer age;
    /**
     * The birth date is held twice, as a Long here and as a preformatted Jalali-calendar string
     * below, and nothing in this class keeps the two in step.
     */
    private Long birthDate;
    private String jalaliBirthDate;
    private String cif;
    /**
     * These are boxed, so getScore, getEbankingScore and getRemainScore can return null, and a
     * caller that unboxes them for arithmetic then gets a NullPointerException.
     */
    private Long score;
    private Long ebankingScore;
    private Integer range;
    private Long remainScore;

    /**
     * With this no-argument form, every String and boxed field stays null and iranian stays false.
     */
    public ClubInfoResponse() {
    }

    /**
     * Arguments are assigned by position, so adjacent String or Long arguments can be swapped
     * without any compile error.
     */
    public ClubInfoResponse(String fullName, String fatherName, String marriageStatus,
                            String educationLevel, String cityCode, String cityName,
                            boolean iranian, String genderType, Integer age, Long birthDate,
                            String jalaliBirthDate, String cif, Long score, Long ebankingScore,
                            Integer range, Long remainScore) {
        this.fullName = fullName;
        this.fatherName = fatherName;
        this.marriageStatus = marriageStatus;
        this.educationLevel = educationLevel;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.iranian = iranian;
        this.genderType = genderType;
        this.age = age;
        this.birthDate = birthDate;
        this.jalaliBirthDate = jalaliBirthDate;
        this.cif = cif;
        this.score = score;
        this.ebankingScore = ebankingScore;
        this.range = range;
        this.remainScore = remainScore;
    }

    public Integer getAge() {
        return age;
    }

    public Long getBirthDate() {
        return birthDate;
    }

    public String getCif() {
        return cif;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public Long getEbankingScore() {
        return ebankingScore;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGenderType() {
        return genderType;
    }

    public String getJalaliBirthDate() {
        return jalaliBirthDate;
    }

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public Integer getRange() {
        return range;
    }

    public Long getRemainScore() {
        return remainScore;
    }

    public Long getScore() {
        return score;
    }

    public boolean isIranian() {
        return iranian;
    }
}
