/*
 * Immutable, Serializable id paired with English and Persian titles for a package type, the same
 * shape as DurationType. Its package-private constructor means code outside this package cannot
 * create one with new.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import java.io.Serializable;

public class InternetPackageType implements Serializable {

    private final String id;

    private final String englishTitle;

    private final String persianTitle;

    InternetPackageType(String id, String englishTitle, String persianTitle) {
        this.id = id;
        this.englishTitle = englishTitle;
        this.persianTitle = persianTitle;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getId() {
        return id;
    }

    public String getPersianTitle() {
        return persianTitle;
    }

}
