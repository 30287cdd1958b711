/*
 * Holds three timestamps named for branch updates, widget updates and version notification, plus
 * the last VersionInfo, under an id that starts at 0.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.version.VersionInfo;

import java.util.Date;

/**
 * Within this package, and in any file importing it, the simple name System means this class
 * rather than java.lang.System, which must then be written fully qualified.
 */
public class System {

    private long id = 0;
    private Date branchesLastUpdateDate;
    private Date widgetsLastUpdateDate;
    private Date versionLastNotifyDate;

    private VersionInfo lastVersion;

    public System() {
    }

    /**
     * Sets only the branches date; the other dates and lastVersion stay null until their setters
     * run.
     */
    public System(Date branchesLastUpdateDate) {
        this.branchesLastUpdateDate = branchesLastUpdateDate;
    }

    public Date getBranchesLastUpdateDate() {
        return branchesLastUpdateDate;
    }

    public long getId() {
        return id;
    }

    public VersionInfo getLastVersion() {
        return lastVersion;
    }

    public Date getVersionLastNotifyDate() {
        return versionLastNotifyDate;
    }

    public Date getWidgetsLastUpdateDate() {
        return widgetsLastUpdateDate;
    }

    public void setBranchesLastUpdateDate(Date branchesLastUpdateDate) {
        this.branchesLastUpdateDate = branchesLastUpdateDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastVersion(VersionInfo lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setVersionLastNotifyDate(Date versionLastNotifyDate) {
        this.versionLastNotifyDate = versionLastNotifyDate;
    }

    public void setWidgetsLastUpdateDate(Date widgetsLastUpdateDate) {
        this.widgetsLastUpdateDate = widgetsLastUpdateDate;
    }
}
