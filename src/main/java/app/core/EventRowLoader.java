/*
 * Serves two separate callbacks that share three untyped fields. As a cursor function it turns
 * event rows into StoredEvent objects appended to a list, reading each payload either inline from
 * the row or by joining its chunks from the event_payloads table. As a result continuation it
 * checks an installation auth token result and then an installation ID result. On success it opens
 * an HTTP connection to a URL built by fns and passes it to fns.i with both values. Each failure
 * is wrapped in a ConfigException.
 */
package app.core;

import android.database.Cursor;
import android.util.Log;

import com.google.firebase.remoteconfig.internal.f_2;

import config.ConfigException;
import encoding.PayloadEncoding;
import events.EventRecord;
import events.Payload;
import events.TransportInfo;
import installations.InstallationToken;
import store.EventStore;
import store.StoredEvent;
import tasks.PendingResult;
import tasks.ResultContinuation;
import tasks.Results;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public final class EventRowLoader implements ResultContinuation, EventStore.CursorFunction {

    /**
     * In apply this is the EventStore whose database holds the payload chunks; in then it is the
     * f_2 that supplies the URL and receives the connection.
     */
    public final Object store;
    /**
     * In apply, the ArrayList that collects each StoredEvent; in then, the pending result carrying
     * the InstallationToken.
     */
    public final Object output;
    /**
     * In apply, the TransportInfo attached to every StoredEvent built; in then, the pending result
     * carrying the installation ID string.
     */
    public final Object arg;

    public EventRowLoader(Object store, Object output, Object arg) {
        this.store = store;
        this.output = output;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object query) {
        Cursor cursor = (Cursor) query;
        EventStore paramPairs = (EventStore) this.store;
        // Reads every remaining row of a cursor the caller owns; apply does not close it.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // A non-zero column 7 means the whole payload sits in column 5 of this row; zero means
            // it is split across event_payloads rows.
            boolean isBlobValue = cursor.getInt(7) != 0;
            EventRecord.Builder rowValue = new EventRecord.Builder();
            rowValue.metadata = new HashMap<>();
            String str = cursor.getString(1);
            if (str != null) {
                rowValue.transportName = str;
                rowValue.eventMillis = cursor.getLong(2);
                rowValue.uptimeMillis = cursor.getLong(3);

                if (isBlobValue) {
                    String writeToDb = cursor.getString(4);
                    // A null encoding name in column 4 falls back to EventStore.DEFAULT_ENCODING,
                    // here and in the chunked branch.
                    PayloadEncoding values = writeToDb == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(writeToDb);
                    byte[] paramPair = cursor.getBlob(5);
                    rowValue.payload = new Payload(values, paramPair);
                } else {
                    String string = cursor.getString(4);
                    PayloadEncoding uriIdentity = string == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(string);
                    // Chunks are fetched in sequence_num order so that concatenating them rebuilds
                    // the payload in its stored order.
                    Cursor bodyUriString = paramPairs.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
                    byte[] paramPairValue;

                    try {
                        ArrayList parts = new ArrayList();
                        int paramCount = 0;
                        while (bodyUriString.moveToNext()) {
                            byte[] eventId = bodyUriString.getBlob(0);
                            parts.add(eventId);
                            paramCount += eventId.length;
                        }
                        // The total length is summed first so one array can be sized exactly;
                        // chunks of 3 and 5 bytes give an 8-byte array with the second copied at
                        // offset 3, and no chunks give an empty payload.
                        paramPairValue = new byte[paramCount];
                        int offset = 0;
                        for (int i = 0; i < parts.size(); i++) {
                            byte[] part = (byte[]) parts.get(i);
                            System.arraycopy(part, 0, paramPairValue, offset, part.length);
                            offset += part.length;
                        }
                    } finally {
                        // Closed in finally so the chunk cursor is released even when reading a
                        // blob fails.
                        bodyUriString.close();
                    }
                    rowValue.payload = new Payload(uriIdentity, paramPairValue);
                }

                // Columns 6 and 8 to 11 are optional; a SQL NULL leaves the matching builder field
                // unset.
                if (!cursor.isNull(6)) {
                    rowValue.code = cursor.getInt(6);
                }
                if (!cursor.isNull(8)) {
                    rowValue.productId = cursor.getInt(8);
                }
                if (!cursor.isNull(9)) {
                    rowValue.pseudonymousId = cursor.getString(9);
                }
                if (!cursor.isNull(10)) {
                    rowValue.experimentIds = cursor.getBlob(10);
                }
                if (!cursor.isNull(11)) {
                    rowValue.encryptedExperimentIds = cursor.getBlob(11);
                }
                EventRecord flags = rowValue.build();
                TransportInfo deque = (TransportInfo) this.arg;
                StoredEvent index = new StoredEvent(id, deque, flags);
                ArrayList arrays = (ArrayList) this.output;
                arrays.add(index);
            } else {
                // A row with a null transportName aborts the whole scan, leaving rows read before
                // it already in the output list.
                throw new NullPointerException("Null transportName");
            }
        }
        // Results are delivered through the output list, so the function itself returns null.
        return null;
    }

    @Override
    public final Object then(PendingResult trimmedNumber) {
        PendingResult iid;
        PendingResult token;
        f_2 fns = (f_2) this.store;
        // The token is checked before the ID, so when both failed only the token failure is
        // reported.
        if (!((PendingResult) this.output).isSuccessful()) {
            iid = Results.forException(new ConfigException("Firebase Installations failed to get installation auth token for config update listener connection.", ((PendingResult) this.output).getException()));
        } else if (!((PendingResult) this.arg).isSuccessful()) {
            iid = Results.forException(new ConfigException("Firebase Installations failed to get installation ID for config update listener connection.", ((PendingResult) this.arg).getException()));
        } else {
            try {
                URL value = null;
                try {
                    // A malformed URL is logged and rethrown; being an IOException subclass, it is
                    // caught below and reported as a failed stream connection.
                    value = new URL(fns.c(fns.l));
                } catch (MalformedURLException eMessage) {
                    Log.e("FirebaseRemoteConfig", "URL is malformed");
                    throw eMessage;
                }
                HttpURLConnection fid = (HttpURLConnection) value.openConnection();
                String authToken = ((InstallationToken) ((PendingResult) this.output).getResult()).getToken();
                fns.i(fid, (String) ((PendingResult) this.arg).getResult(), authToken);
                // On success the task result is the connection after fns.i has received it with
                // the ID and token.
                iid = Results.forResult(fid);
            } catch (IOException eMessage2) {
                token = Results.forException(new ConfigException("Failed to open HTTP stream connection", eMessage2));
                return token;
            }
        }
        return iid;
    }
}
