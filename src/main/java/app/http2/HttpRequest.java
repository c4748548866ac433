/*
 * Builds a GET request from a base URL, query parameters and headers, and runs it over an HTTPS
 * connection. appendQuery turns the parameter map into an encoded query string and joins it to the
 * URL; execute uses it, sets timeouts and headers, reads the whole body as UTF-8 and wraps status
 * and body in an HttpResponse. The headers map starts empty and must be filled before execute is
 * called.
 */
package app.http2;

import app.adapters.AdapterHelpers;
import app.analytics.ProtectedModeListener;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {
   public final String url;
   public final HashMap<String, String> headers;
   public final HashMap<String, String> params;

   public HttpRequest(String url, HashMap<String, String> params) {
      this.url = url;
      this.params = params;
      this.headers = new HashMap<>();
   }

   /**
    * Keys are appended as given, while non-null values are URL-encoded as UTF-8 and null values
    * become empty, so {"q": "a b", "n": null} yields q=a+b&n= in HashMap iteration order, which is
    * not fixed.
    */
   public static String appendQuery(String url, HashMap<String, String> params) throws UnsupportedEncodingException {
      StringBuilder query = new StringBuilder();
      Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
      // An empty map returns the URL untouched, without adding "?".
      if (!iterator.hasNext()) {
         return url;
      }
      Entry<String, String> entry = iterator.next();
      query.append((String)entry.getKey());
      query.append("=");
      String firstValue;
      if (entry.getValue() != null) {
         firstValue = URLEncoder.encode((String)entry.getValue(), "UTF-8");
      } else {
         firstValue = "";
      }

      query.append(firstValue);

      while(iterator.hasNext()) {
         entry = iterator.next();
         query.append("&");
         query.append((String)entry.getKey());
         query.append("=");
         String value;
         if (entry.getValue() != null) {
            value = URLEncoder.encode((String)entry.getValue(), "UTF-8");
         } else {
            value = "";
         }

         query.append(value);
      }

      String queryString = query.toString();
      if (queryString.isEmpty()) {
         return url;
      } else {
         String suffix;
         // A URL that already has a query gets "&" before the new pairs unless it already ends
         // with "&"; for "p?a=1" and q=x the suffix passed on is "&q=x", while "p" instead gets
         // "?" and "q=x".
         if (url.contains("?")) {
            if (url.endsWith("&")) {
               suffix = queryString;
            } else {
               suffix = "&".concat(queryString);
            }

            return ProtectedModeListener.concat(url, suffix);
         } else {
            return AdapterHelpers.concat(url, "?", queryString);
         }
      }
   }

   public final HttpResponse execute() throws IOException {
      HttpsURLConnection connection = null;
      InputStream stream = null;
      String body = null;
      int responseCode;

      try {
         String requestUrl = appendQuery(this.url, this.params);
         StringBuilder message = new StringBuilder("GET Request URL: ");
         message.append(requestUrl);
         String logMessage = message.toString();
         // Level 2 is Log.VERBOSE, so the full URL, parameter values included, is logged only when
         // verbose logging is enabled for that tag.
         if(Log.isLoggable("FirebaseCrashlytics", 2))
            Log.v("FirebaseCrashlytics", logMessage, (Throwable)null);

         // A plain http URL makes this cast fail with ClassCastException, so the base URL must use
         // https.
         connection = (HttpsURLConnection)(new URL(requestUrl)).openConnection();
         // Read and connect timeouts are 10 seconds each, raising an exception instead of blocking
         // indefinitely.
         connection.setReadTimeout(10000);
         connection.setConnectTimeout(10000);
         connection.setRequestMethod("GET");
         Iterator<Entry<String, String>> headerIterator = this.headers.entrySet().iterator();

         while(headerIterator.hasNext()) {
            Entry<String, String> header = headerIterator.next();
            // Headers go in before connect, since request properties can no longer be set once the
            // connection is open.
            connection.addRequestProperty((String)header.getKey(), (String)header.getValue());
         }

         connection.connect();
         responseCode = connection.getResponseCode();
         // For an error status getInputStream throws an IOException, so the caller gets an
         // exception rather than an HttpResponse carrying that code.
         stream = connection.getInputStream();
         if (stream != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            // The body is read in 8192-character chunks until read returns -1; an empty body
            // yields "", and body stays null only when the stream is null.
            char[] buffer = new char[8192];
            StringBuilder content = new StringBuilder();

            while(true) {
               int read = reader.read(buffer);
               if (read == -1) {
                  break;
               }

               content.append(buffer, 0, read);
            }

            body = content.toString();
         }
      } finally {
         // Runs on success and on any exception, closing the stream before releasing the
         // connection.
         if (stream != null) {
            stream.close();
         }

         if (connection != null) {
            connection.disconnect();
         }

      }

      return new HttpResponse(responseCode, body);
   }
}
