package co.dalvevel.izmb.model.notification;

/**
 * One entry of the news feed: its title, the link it opens and its date as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class NewsItem {
    private final String title;
    private final String link;
    private final String date;

    public NewsItem(String title, String link, String date) {
        this.title = title;
        this.link = link;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
