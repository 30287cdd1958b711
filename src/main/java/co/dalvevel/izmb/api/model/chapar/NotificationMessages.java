/*
 * Wraps a serializable list of NotificationMessage items, starting from an empty list.
 */
package co.dalvevel.izmb.api.model.chapar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotificationMessages implements Serializable {

    private List<NotificationMessage> items = new ArrayList<>();

    public NotificationMessages() {
    }

    /**
     * Keeps the given list itself, so passing null leaves items null and later changes to that
     * list show here.
     */
    public NotificationMessages(List<NotificationMessage> items) {
        this.items = items;
    }

    public List<NotificationMessage> getItems() {
        return items;
    }

    public void setItems(List<NotificationMessage> items) {
        this.items = items;
    }
}
