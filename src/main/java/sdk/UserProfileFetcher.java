/*
 * Supplies a current value read from s4_2.e, enforces conditions by throwing
 * MalformedDataException, and turns a Me-request JSON response into a UserProfile stored in the
 * RevisionGraphQLService instance.
 */
package sdk;

import app.referrer.ValueSupplier;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.w4_2;

import org.json.JSONObject;

import app.settings.MalformedDataException;

public final class UserProfileFetcher implements ValueSupplier {
    @Override
    public Object currentValue() {
        w4_2 record = (w4_2) s4_2.e.get();
        return record.P();
    }

    public static void requireCondition(String message, boolean condition) throws MalformedDataException {
        if (!condition) {
            throw MalformedDataException.create(null, message);
        }
    }

    public void handleMeResponse(JSONObject response) {
        // The id is null only when the response itself is null, in which case a warning is logged
        // and the method returns.
        String id = response == null ? null : response.optString("id");
        if (id == null) {
            Log.w("D", "No user ID returned on Me request");
            return;
        }
        // Link and picture default to null, so they become Uris only when present, while the name
        // fields use optString without a fallback and get empty strings for missing keys.
        String link = response.optString("link", null);
        String picture = response.optString("profile_picture", null);
        UserProfile profile = new UserProfile(
                id, response.optString("first_name"), response.optString("middle_name"), response.optString("last_name"), response.optString("name"),
                link != null ? Uri.parse(link) : null, picture != null ? Uri.parse(picture) : null);
        RevisionGraphQLService.Companion.getInstance().setProfile(profile, true);
    }

}
