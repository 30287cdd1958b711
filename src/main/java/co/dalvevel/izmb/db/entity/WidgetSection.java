/*
 * Links a section id to a widget id with an integer order and visibility flag, where isVisible is
 * true only for a flag of exactly 1.
 */
package co.dalvevel.izmb.db.entity;

public class WidgetSection {
    private long sectionId;
    private long widgetId;
    private int order;
    private int visible;
    /**
     * Boxed so it can be null: the four-argument constructor leaves it null, while the
     * five-argument one boxes the given long.
     */
    private Long id;

    public WidgetSection(long sectionId, long widgetId, int order, int visible) {
        this.sectionId = sectionId;
        this.widgetId = widgetId;
        this.order = order;
        this.visible = visible;
    }

    /**
     * The argument order puts id first, before sectionId and widgetId, and all three are longs, so
     * swapped arguments compile without any error.
     */
    public WidgetSection(long id, long sectionId, long widgetId, int order, int visible) {
        this.id = id;
        this.sectionId = sectionId;
        this.widgetId = widgetId;
        this.order = order;
        this.visible = visible;
    }

    public Long getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public long getSectionId() {
        return sectionId;
    }

    public int getVisible() {
        return visible;
    }

    public long getWidgetId() {
        return widgetId;
    }

    public boolean isVisible() {
        return visible == 1;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public void setWidgetId(long widgetId) {
        this.widgetId = widgetId;
    }
}
