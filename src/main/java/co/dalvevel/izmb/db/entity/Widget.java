/*
 * Describes one widget entry by title, cover, link and four integer flags, with boolean readers
 * that treat a flag as set only when it equals exactly 1. The id is a nullable Long: one
 * constructor takes a primitive id and boxes it, the other leaves id null for an entry that has
 * none yet, to be supplied later through setId.
 */
package co.dalvevel.izmb.db.entity;

public class Widget {
    private Long id;
    private String title;
    private String cover;
    private String link;
    /**
     * Read through requireLogin; values such as 0, 2 or -1 all count as not required, since only 1
     * yields true.
     */
    private int loginRequired;
    private int cardSupport;
    private int depositSupport;
    private int active;

    public Widget(long id, String title, String cover, String link, int loginRequired, int cardSupport, int depositSupport, int active) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.link = link;
        this.loginRequired = loginRequired;
        this.cardSupport = cardSupport;
        this.depositSupport = depositSupport;
        this.active = active;
    }

    public Widget(String title, String cover, String link, int loginRequired, int cardSupport, int depositSupport, int active) {
        this.id = null;
        this.title = title;
        this.cover = cover;
        this.link = link;
        this.loginRequired = loginRequired;
        this.cardSupport = cardSupport;
        this.depositSupport = depositSupport;
        this.active = active;
    }

    public int getActive() {
        return active;
    }

    public int getCardSupport() {
        return cardSupport;
    }

    public String getCover() {
        return cover;
    }

    public int getDepositSupport() {
        return depositSupport;
    }

    public Long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getLoginRequired() {
        return loginRequired;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any value other than 1, including 2 or a negative number, reads as inactive, while getActive
     * still returns the raw int.
     */
    public boolean isActive() {
        return active == 1;
    }

    public boolean isCardSupport() {
        return cardSupport == 1;
    }

    public boolean isDepositSupport() {
        return depositSupport == 1;
    }

    public boolean requireLogin() {
        return loginRequired == 1;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCardSupport(int cardSupport) {
        this.cardSupport = cardSupport;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDepositSupport(int depositSupport) {
        this.depositSupport = depositSupport;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLoginRequired(int loginRequired) {
        this.loginRequired = loginRequired;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The title alone is the text form, so a null title makes toString return null.
     */
    @Override
    public String toString() {
        return title;
    }
}
