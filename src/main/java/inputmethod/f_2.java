/*
 * Represents committed content (a content URI, a clip description and an optional link URI) behind
 * the c_2 interface. On API 25 and above the data sits in a platform InputContentInfo through a_2.
 * Below API 25, b_2 just holds the three values. Callers read it through the a field without
 * knowing which form is in use.
 */
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;

public final class f_2 {
    public final c_2 a;

    /**
     * The SDK check at construction time fixes the form for the object's whole life.
     */
    public f_2(@NonNull Uri contentUri, @NonNull ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.a = new a_2(contentUri, description, linkUri);
        } else {
            this.a = new b_2(contentUri, description, linkUri);
        }
    }

    /**
     * Wraps an a_2 built elsewhere, such as from an InputContentInfo received in commitContent.
     */
    public f_2(@NonNull a_2 impl) {
        this.a = impl;
    }

    public static final class a_2 implements c_2 {
        @NonNull
        public final InputContentInfo a;

        /**
         * Takes an Object so it can be called without referencing the platform type, but anything
         * other than an InputContentInfo fails this cast.
         */
        public a_2(@NonNull Object inputContentInfo) {
            this.a = (InputContentInfo) inputContentInfo;
        }

        public a_2(@NonNull Uri contentUri, @NonNull ClipDescription description, Uri linkUri) {
            this.a = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        @NonNull
        public final Uri a() {
            return this.a.getContentUri();
        }

        @Override
        public final void b() {
            // Delegates to the platform, which grants temporary read access to the content URI.
            this.a.requestPermission();
        }

        @Override
        public final Uri c() {
            return this.a.getLinkUri();
        }

        @Override
        @NonNull
        public final ClipDescription d() {
            return this.a.getDescription();
        }

        @Override
        @NonNull
        public final Object e() {
            // Returns the wrapped platform object so it can be passed back to platform APIs.
            return this.a;
        }
    }

    /**
     * With no platform object behind it, b() does nothing and e() returns null, so code calling
     * e() must handle null on older devices.
     */
    public static final class b_2 implements c_2 {
        @NonNull
        public final Uri a;
        @NonNull
        public final ClipDescription b;
        public final Uri c;

        public b_2(@NonNull Uri contentUri, @NonNull ClipDescription description, Uri linkUri) {
            this.a = contentUri;
            this.b = description;
            this.c = linkUri;
        }

        @Override
        @NonNull
        public final Uri a() {
            return this.a;
        }

        @Override
        public final void b() {
        }

        @Override
        public final Uri c() {
            return this.c;
        }

        @Override
        @NonNull
        public final ClipDescription d() {
            return this.b;
        }

        @Override
        public final Object e() {
            return null;
        }
    }

    public interface c_2 {
        @NonNull
        Uri a();

        void b();

        Uri c();

        @NonNull
        ClipDescription d();

        Object e();
    }
}
