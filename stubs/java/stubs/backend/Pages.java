/*
 * Part of the backend stand-in (see BackendServer): the plain HTML of the web pages the app opens in its
 * WebViews (announcements, goods descriptions, news and magazines).
 */
package stubs.backend;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Pages {
    private Pages() {
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>img{max-width:100%}</style></head><body>" + body + "</body></html>";
    }

    /** An image of the store, by its relative path. */
    static String img(Object path) {
        return "<img src=\"/zaldelor/" + esc(path) + "\">";
    }

    static String esc(Object text) {
        return text == null ? "" : String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String date(Object millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.lng(millis)));
    }
}
