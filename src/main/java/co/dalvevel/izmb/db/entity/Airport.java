/*
 * Holds one airport's record: local and English names for the airport, its country and its city,
 * the airport and city IATA codes, a full display name and a domestic flag. It has only plain
 * getters and setters with no checks or derived values.
 */
package co.dalvevel.izmb.db.entity;

public class Airport {

    private String name;
    private String nameEn;
    private String iataCode;
    /**
     * Stays false until `setDomestic(true)` is called, because the class has no constructor that
     * sets it.
     */
    private boolean domestic;
    private String countryName;
    private String countryNameEn;
    private String cityIataCode;
    private String cityName;
    private String cityNameEn;
    /**
     * Stored on its own and never built from `name`, `cityName` or the other fields, so it must be
     * set separately.
     */
    private String fullName;

    public String getCityIataCode() {
        return cityIataCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIataCode() {
        return iataCode;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public void setCityIataCode(String cityIataCode) {
        this.cityIataCode = cityIataCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryNameEn(String countryNameEn) {
        this.countryNameEn = countryNameEn;
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
