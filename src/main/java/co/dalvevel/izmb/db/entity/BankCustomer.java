/*
 * A mutable bean for one bank customer. The constructor fills every field except id. Each field
 * has a plain getter and setter with no checks, so null strings, a null Date and any int for
 * active are stored as given.
 */
package co.dalvevel.izmb.db.entity;

import java.util.Date;

/**
 * The customer logged in to a bank: its cif, the session token (plain and encrypted), the user
 * name and the login date. active is 1 for the current customer. id is not set by the constructor
 * and stays 0 until setId.
 */
public class BankCustomer {
    private long id;
    private long bankId;
    private String customerName;
    private String token;
    private String encryptedToken;
    /**
     * The Date object passed in is kept by reference, not copied, so later changes to the caller's
     * Date show through getCreateDate.
     */
    private Date createDate;
    private String username;
    private String cif;
    /**
     * Stored as an int rather than a boolean, and nothing here limits it to 0 and 1, so setActive
     * and the constructor accept any value.
     */
    private int active;

    /**
     * username and cif are both String and sit next to each other in the parameter list, so a
     * caller that swaps them still compiles and stores each value in the wrong field. The body
     * assigns cif before username, but the order of the assignments has no effect.
     */
    public BankCustomer(long bankId, String customerName, String token, String encryptedToken, Date createDate, String username, String cif, int active) {
        this.bankId = bankId;
        this.customerName = customerName;
        this.token = token;
        this.encryptedToken = encryptedToken;
        this.createDate = createDate;
        this.cif = cif;
        this.username = username;
        this.active = active;
    }

    public int getActive() {
        return active;
    }

    public long getBankId() {
        return bankId;
    }

    public String getCif() {
        return cif;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEncryptedToken() {
        return encryptedToken;
    }

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEncryptedToken(String encryptedToken) {
        this.encryptedToken = encryptedToken;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
