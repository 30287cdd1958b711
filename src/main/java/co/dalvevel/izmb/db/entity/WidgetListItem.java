/*
 * Pairs a Widget with an integer position and an integer visibility flag, where isVisible reports
 * true only when the flag is exactly 1 and getVisible returns the raw value.
 */
package co.dalvevel.izmb.db.entity;

public class WidgetListItem {
    private Widget widget;
    private int order;
    private int visible;

    public WidgetListItem(Widget widget, int order, int visible) {
        this.widget = widget;
        this.order = order;
        this.visible = visible;
    }

    public int getOrder() {
        return order;
    }

    public int getVisible() {
        return visible;
    }

    public Widget getWidget() {
        return widget;
    }

    public boolean isVisible() {
        return visible == 1;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public void setWidget(Widget widget) {
        this.widget = widget;
    }
}
