/*
 * Plugs an RSS reader into Retrofit. responseBodyConverter hands out a FeedConverter only when the
 * declared return type is DynamicResponse. FeedConverter streams the body through Android's
 * XmlPullParser and collects one NewsItem per closing item tag, holding the title, link and
 * converted date seen inside it. Any failure while reading reaches the caller as an IOException,
 * which Retrofit treats as a call failure.
 */
package co.dalvevel.izmb.service2.converter.custom;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import co.dalvevel.izmb.model.notification.NewsItem;
import co.dalvevel.izmb.service2.rss.model.DynamicResponse;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for UrlApi: reads an RSS 2.0 feed (rss/channel/item with title, link and
 * pubDate) into a DynamicResponse. The RFC 822 pubDate is rewritten as "yyyy-MM-dd HH:mm:ss" in
 * the device time zone; a date it cannot read is kept as it came.
 */
public final class CustomConverterFactory extends Converter.Factory {

    private CustomConverterFactory() {
    }

    public static CustomConverterFactory create() {
        return new CustomConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The class is compared by identity, so a subclass or generic type gets null, and Retrofit
        // then asks the next registered converter factory.
        return type == DynamicResponse.class ? new FeedConverter() : null;
    }

    private static final class FeedConverter implements Converter<ResponseBody, DynamicResponse> {

        @Override
        public DynamicResponse convert(ResponseBody body) throws IOException {
            // try-with-resources closes the reader, and with it the body, even when parsing
            // throws.
            try (Reader reader = body.charStream()) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(reader);
                List<NewsItem> items = new ArrayList<>();
                String title = null;
                String link = null;
                String date = null;
                boolean inItem = false;
                // nextText() below leaves the parser on the element's end tag, so the following
                // next() resumes after it. The loop ends only at END_DOCUMENT.
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if ("item".equals(name)) {
                            inItem = true;
                            // Reset at each item so an item missing a tag gets null for it instead
                            // of the previous item's value.
                            title = link = date = null;
                        } else if (inItem && "title".equals(name)) {
                            // nextText() throws if the element holds child tags; the general catch
                            // below turns that into "Not an RSS feed".
                            title = parser.nextText().trim();
                        } else if (inItem && "link".equals(name)) {
                            link = parser.nextText().trim();
                        } else if (inItem && "pubDate".equals(name)) {
                            date = toLocalDate(parser.nextText().trim());
                        }
                    } else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName())) {
                        inItem = false;
                        // Added even when all three fields are null, so an empty item still yields
                        // a NewsItem.
                        items.add(new NewsItem(title, link, date));
                    }
                }
                return new DynamicResponse(items);
            } catch (IOException e) {
                // Read errors are rethrown unchanged to keep their type. Only parser and runtime
                // errors get wrapped below.
                throw e;
            } catch (Exception e) {
                throw new IOException("Not an RSS feed", e);
            }
        }

        /**
         * New formatters are made on every call instead of shared, since SimpleDateFormat
         * instances hold mutable state.
         */
        private static String toLocalDate(String pubDate) {
            try {
                Date date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).parse(pubDate);
                // Formats in the device's default zone. For example, 12:00:00 +0000 on a device at
                // +0330 becomes 15:30:00.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
            } catch (ParseException e) {
                // Text that does not match the pattern is returned trimmed, exactly as it came
                // from the feed.
                return pubDate;
            }
        }
    }
}
