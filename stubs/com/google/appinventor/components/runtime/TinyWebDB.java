// Stand-in for the app framework's TinyWebDB (not served): asks a TinyWebDB web service for the
// value of a tag, off the UI thread, and fires GotValue(tag, value) on the UI thread.
package com.google.appinventor.components.runtime;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TinyWebDB implements Component {
    private final Form form;
    private String serviceUrl;

    public TinyWebDB(ComponentContainer container) {
        form = container.$form();
    }

    public void ServiceURL(String url) {
        serviceUrl = url;
    }

    /** POSTs the form field tag to ServiceURL/getvalue; the reply is the JSON list ["VALUE", tag, value]. */
    public void GetValue(String tag) {
        final String url = serviceUrl + "/getvalue";
        new Thread(() -> {
            try {
                final JSONArray reply = new JSONArray(post(url, "tag=" + URLEncoder.encode(tag, "UTF-8")));
                final String replyTag = reply.getString(1);
                final Object value = fromJson(reply.get(2));
                form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this, "GotValue", replyTag, value));
            } catch (IOException | JSONException e) {
                Log.e("TinyWebDB", "GetValue " + tag + " from " + url + " failed", e);
            }
        }).start();
    }

    private static String post(String url, String body) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** A JSON list becomes a List, element by element; other JSON values stay as they are. */
    private static Object fromJson(Object json) throws JSONException {
        if (!(json instanceof JSONArray)) {
            return json;
        }
        final JSONArray array = (JSONArray) json;
        final List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(fromJson(array.get(i)));
        }
        return list;
    }
}
