package co.dalvevel.izmb.model.notification;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class NewsItem {
}
