/*
 * Holds a passenger's native and English names, birth date, national code, passport number and
 * expiry, nationality, residency, type, gender, title and a selected flag, and moves it through
 * Android Parcels. writeToParcel and the Parcel constructor have to handle the fields in the same
 * order, and CREATOR is what the Parcelable mechanism uses to rebuild instances.
 */
package co.dalvevel.izmb.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Passenger implements Parcelable {

    /**
     * Required static field for Parcelable; createFromParcel delegates to the protected Parcel
     * constructor, and newArray lets typed arrays be built when lists of passengers are
     * unparcelled.
     */
    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel in) {
            return new Passenger(in);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };

    private long id;
    private String name;
    private String lastName;
    private String nameEn;
    private String lastNameEn;
    private long birthDate;
    private String nationalCode;
    private String passportNumber;
    private long passportExpireDate;
    private String nationality;
    private String residency;
    private String passengerType;
    private String gender;
    private String title;
    private boolean selected;

    /**
     * Reads must mirror writeToParcel exactly, long for long and string for string; adding a field
     * on one side only shifts every later read and garbles the rest of the object.
     */
    protected Passenger(Parcel in) {
        id = in.readLong();
        name = in.readString();
        lastName = in.readString();
        nameEn = in.readString();
        lastNameEn = in.readString();
        birthDate = in.readLong();
        nationalCode = in.readString();
        passportNumber = in.readString();
        passportExpireDate = in.readLong();
        nationality = in.readString();
        residency = in.readString();
        passengerType = in.readString();
        gender = in.readString();
        title = in.readString();
        // The boolean travels as a byte, 1 or 0, and any nonzero byte reads back as true.
        selected = in.readByte() != 0;
    }

    /**
     * Leaves id and passport expiry at 0, passport number, nationality and residency null, and
     * selected false; those are filled later through setters.
     */
    public Passenger(String name, String lastName, String nameEn, String lastNameEn, long birthDate, String nationalCode, String passengerType, String gender, String title) {
        this.name = name;
        this.lastName = lastName;
        this.nameEn = nameEn;
        this.lastNameEn = lastNameEn;
        this.birthDate = birthDate;
        this.nationalCode = nationalCode;
        this.passengerType = passengerType;
        this.gender = gender;
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastNameEn() {
        return lastNameEn;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public long getPassportExpireDate() {
        return passportExpireDate;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getResidency() {
        return residency;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastNameEn(String lastNameEn) {
        this.lastNameEn = lastNameEn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setPassportExpireDate(long passportExpireDate) {
        this.passportExpireDate = passportExpireDate;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setResidency(String residency) {
        this.residency = residency;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written too, so an id set after construction survives the round trip.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeString(nameEn);
        dest.writeString(lastNameEn);
        dest.writeLong(birthDate);
        dest.writeString(nationalCode);
        dest.writeString(passportNumber);
        dest.writeLong(passportExpireDate);
        dest.writeString(nationality);
        dest.writeString(residency);
        dest.writeString(passengerType);
        dest.writeString(gender);
        dest.writeString(title);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
