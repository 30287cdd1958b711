/*
 * Describes a section by id, serverName and title, with an int customizable flag where only 1
 * counts as customizable.
 */
package co.dalvevel.izmb.db.entity;

public class Section {

    private long id;
    private String serverName;
    private String title;
    private int customizable;

    public Section(long id, String serverName, String title, int customizable) {
        this.id = id;
        this.serverName = serverName;
        this.title = title;
        this.customizable = customizable;
    }

    public int getCustomizable() {
        return customizable;
    }

    public long getId() {
        return id;
    }

    public String getServerName() {
        return serverName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCustomizable() {
        return customizable == 1;
    }

    public void setCustomizable(int customizable) {
        this.customizable = customizable;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Returns the title itself, so anything that renders the object through toString shows the
        // title, and a null title yields null.
        return title;
    }
}
