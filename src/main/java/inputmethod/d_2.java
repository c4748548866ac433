/*
 * Wraps an InputConnection so that committed rich content is first offered to the callback. The
 * wrapped connection handles the content only when the callback returns false.
 */
package inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class d_2 extends InputConnectionWrapper {
    public final r7.b_2 a;

    public d_2(InputConnection target, r7.b_2 callback) {
        // Passing false makes the wrapper non-mutable, so its target stays the given connection.
        super(target, false);
        this.a = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Below API 25, or for null info, the callback receives null instead of an f_2 wrapper.
        return this.a.b(inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? new f_2(new f_2.a_2(inputContentInfo)) : null, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
