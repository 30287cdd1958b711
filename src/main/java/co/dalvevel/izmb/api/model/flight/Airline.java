/*
 * Holds a plain airline record: codes plus titles in two forms. It implements Serializable so that
 * FlightRoute can write it into a Parcel with writeSerializable.
 */
package co.dalvevel.izmb.api.model.flight;

import java.io.Serializable;

public class Airline implements Serializable {
    private String code;
    private String iataCode;
    private String title;
    private String titleEn;

    public String getCode() {
        return code;
    }

    public String getIataCode() {
        return iataCode;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }
}
