// Part of the bank server stand-in (see BankServer): the endpoints of news, messages and push.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class NotificationRoutes {
    private NotificationRoutes() {
    }

    static void add(BankServer server, BankState state) {
        // The news feed (the app's rss_feed): the seed's "news" entries as an RSS 2.0 channel, in stored order.
        server.route("GET", "/news/feed", r -> new BankServer.Reply(200, "application/rss+xml; charset=utf-8",
                feed(state).getBytes(StandardCharsets.UTF_8)));
    }

    private static String feed(BankState state) {
        SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        rfc822.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>news</title>");
        JsonElement news = state.section("news");
        if (news != null) {
            for (JsonElement element : news.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                xml.append("<item><title>").append(escape(item.get("title").getAsString()))
                        .append("</title><link>").append(escape(item.get("link").getAsString()))
                        .append("</link><pubDate>").append(rfc822.format(new Date(item.get("pubDate").getAsLong())))
                        .append("</pubDate></item>");
            }
        }
        return xml.append("</channel></rss>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
