/*
 * Response listing widget entries: the outer class holds a list of DynamicWidgetItem, and each
 * item is an immutable record of one widget fixed by its constructor. The list comes in through
 * the constructor, can be replaced with setItems, and is read back with getItems.
 */
package co.dalvevel.izmb.api.model.layout;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class DynamicWidgetsResponse extends BasicResponse {

    /**
     * The only constructor overwrites this empty list with its argument, so passing null leaves
     * items null rather than empty.
     */
    private List<DynamicWidgetItem> items = new ArrayList<>();

    public DynamicWidgetsResponse(List<DynamicWidgetItem> items) {
        this.items = items;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * response.
     */
    public List<DynamicWidgetItem> getItems() {
        return items;
    }

    public void setItems(List<DynamicWidgetItem> items) {
        this.items = items;
    }

    /**
     * A non-static inner class, so creating an item needs an enclosing instance, written as
     * outer.new DynamicWidgetItem(...).
     */
    public class DynamicWidgetItem {
        private final long id;
        private final String section;
        private final int ord;
        private final String type;
        private final String dataUrl;
        private final String image;
        private final String title;
        private final String alt;
        private final String platform;
        private final String name;
        private final boolean loginRequired;

        /**
         * Eight of the eleven parameters are Strings, so swapping any two of them still compiles;
         * keep the declared order.
         */
        public DynamicWidgetItem(long id, String section, int ord, String type, String dataUrl, String image,
                                 String title, String alt, String platform, String name, boolean loginRequired) {
            this.id = id;
            this.section = section;
            this.ord = ord;
            this.type = type;
            this.dataUrl = dataUrl;
            this.image = image;
            this.title = title;
            this.alt = alt;
            this.platform = platform;
            this.name = name;
            this.loginRequired = loginRequired;
        }

        public String getAlt() {
            return alt;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getOrd() {
            return ord;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSection() {
            return section;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isLoginRequired() {
            return loginRequired;
        }
    }
}
