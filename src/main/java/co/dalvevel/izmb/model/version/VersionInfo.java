/*
 * Immutable, serializable holder for one app version's name, code, status and two URLs, all set
 * once in the constructor and read back through getters. isRequired derives a flag from the status
 * string alone.
 */
package co.dalvevel.izmb.model.version;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    private final String versionName;
    private final Integer versionCode;
    private final String versionStatus;
    private final String downloadUrl;
    private final String moreInfoUrl;

    public VersionInfo(String versionName, Integer versionCode, String versionStatus, String downloadUrl, String moreInfoUrl) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.versionStatus = versionStatus;
        this.downloadUrl = downloadUrl;
        this.moreInfoUrl = moreInfoUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMoreInfoUrl() {
        return moreInfoUrl;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionStatus() {
        return versionStatus;
    }

    /**
     * The literal comes first in the comparison, so a null status does not throw. Null, empty or
     * any other value gives true; only exactly OPTIONAL, case-sensitive, gives false.
     */
    public boolean isRequired() {
        return !"OPTIONAL".equals(this.versionStatus);
    }
}
