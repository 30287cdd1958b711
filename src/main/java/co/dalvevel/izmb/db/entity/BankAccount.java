/*
 * Holds one deposit account, linked to a bank and a bank customer by id fields. It implements the
 * `Deposit` interface by exposing its id, number, trimmed title and balance through the
 * `getDeposit*` methods. Three int fields act as flags, and the boolean getters read them as true
 * only when the value is exactly 1.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.Deposit;

import java.util.Date;

public class BankAccount implements Deposit {

    public static final String DEPOSITS_LAST_UPDATE = "DepositsLastUpdate";
    /**
     * The constructor does not take this field, so it is 0 until `setId` is called. `getDepositId`
     * returns the same value.
     */
    private long id;

    private long bankId;

    private long bankCustomerId;

    private String number;

    private String title;

    /**
     * Boxed so the balance can be null when unknown; both `getBalance` and `getDepositBalance`
     * return it unchanged.
     */
    private Long balance;

    private java.util.Date lastUpdateDate;

    private String iban;

    private String currency;

    /**
     * Treated as a flag: `canWithdrawAlone()` is true only for 1, so 0, 2 or -1 all read as false.
     * The same rule holds for the other two int fields.
     */
    private int canWithdrawAlone;

    private int chequeSupport;

    private int bookletInitEnabled;

    /**
     * Takes every field except `id`.
     */
    public BankAccount(long bankId, long bankCustomerId, String number, String title, Long balance, Date lastUpdateDate, String iban, String currency, int canWithdrawAlone, int chequeSupport, int bookletInitEnabled) {
        this.bankId = bankId;
        this.bankCustomerId = bankCustomerId;
        this.number = number;
        this.title = title;
        this.balance = balance;
        this.lastUpdateDate = lastUpdateDate;
        this.iban = iban;
        this.currency = currency;
        this.canWithdrawAlone = canWithdrawAlone;
        this.chequeSupport = chequeSupport;
        this.bookletInitEnabled = bookletInitEnabled;
    }

    /**
     * Reads the stored int as a flag and is true only when the value is exactly 1. The raw int is
     * still available from `getCanWithdrawAlone`.
     */
    public boolean canWithdrawAlone() {
        return canWithdrawAlone == 1;
    }

    public Long getBalance() {
        return balance;
    }

    public long getBankCustomerId() {
        return bankCustomerId;
    }

    public long getBankId() {
        return bankId;
    }

    public int getBookletInitEnabled() {
        return bookletInitEnabled;
    }

    public int getCanWithdrawAlone() {
        return canWithdrawAlone;
    }

    public int getChequeSupport() {
        return chequeSupport;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public Long getDepositBalance() {
        return balance;
    }

    @Override
    public long getDepositId() {
        return id;
    }

    @Override
    public String getDepositNumber() {
        return number;
    }

    @Override
    public String getDepositTitle() {
        // Trims surrounding spaces, so "  Savings " becomes "Savings". A null title stays null
        // instead of throwing, and `getTitle` still returns the untrimmed text.
        return title != null ? title.trim() : title;
    }

    public String getIban() {
        return iban;
    }

    public long getId() {
        return id;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        // Returns the constant 0 for every `BankAccount`, whatever its fields hold.
        return 0;
    }

    /**
     * True only when the stored value is exactly 1.
     */
    public boolean isBookletInitEnabled() {
        return bookletInitEnabled == 1;
    }

    /**
     * True only when the stored value is exactly 1.
     */
    public boolean isChequeSupport() {
        return chequeSupport == 1;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setBankCustomerId(long bankCustomerId) {
        this.bankCustomerId = bankCustomerId;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public void setBookletInitEnabled(int bookletInitEnabled) {
        this.bookletInitEnabled = bookletInitEnabled;
    }

    public void setCanWithdrawAlone(int canWithdrawAlone) {
        this.canWithdrawAlone = canWithdrawAlone;
    }

    public void setChequeSupport(int chequeSupport) {
        this.chequeSupport = chequeSupport;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
