package co.dalvevel.izmb.service2.rss.model;

import java.util.ArrayList;
import java.util.List;

import co.dalvevel.izmb.model.notification.NewsItem;

/**
 * A feed fetched by UrlApi, read by CustomConverterFactory: its entries in feed order.
 */
public class DynamicResponse {
    private final List<NewsItem> items;

    public DynamicResponse(List<NewsItem> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    /** Never null. */
    public List<NewsItem> getItems() {
        return items;
    }
}
