/*
 * Records the text around the selection into an EditorInfo so an input method can read it. On API
 * 30 and above, the platform setter receives the whole text. Below that, b writes a copy of the
 * text and the selection offsets within it into the extras Bundle. The copy is the whole text, or
 * a window of at most 2048 characters around the selection. Invalid selections and password fields
 * get null text with zero offsets.
 */
package inputmethod;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import java.util.Objects;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoCompat {
    public static final String[] a = new String[0];

    /**
     * Isolates the API 30 call, which hands the full text to setInitialSurroundingSubText with
     * offset 0.
     */
    public static final class a_2 {
        public static void a(@NonNull EditorInfo editorInfo, CharSequence text) {
            editorInfo.setInitialSurroundingSubText(text, 0);
        }
    }

    public static void a(@NonNull EditorInfo editorInfo, @NonNull CharSequence text) {
        if (Build.VERSION.SDK_INT >= 30) {
            a_2.a(editorInfo, text);
            return;
        }
        Objects.requireNonNull(text);
        if (Build.VERSION.SDK_INT >= 30) {
            a_2.a(editorInfo, text);
            return;
        }
        int selStart = editorInfo.initialSelStart;
        int selEnd = editorInfo.initialSelEnd;
        // Sorting the two ends lets a reversed selection, where start is after end, be handled
        // like a forward one.
        int min = Math.min(selStart, selEnd);
        int max = Math.max(selStart, selEnd);
        int length = text.length();
        // A negative or out-of-range selection cannot be mapped into the text, so only empty data
        // is stored.
        if (min < 0 || max > length) {
            b(editorInfo, null, 0, 0);
            return;
        }
        // Surrounding text is not exposed for password inputs.
        int variation = editorInfo.inputType & 4095;
        boolean isPassword = variation == 129 || variation == 225 || variation == 18;
        if (isPassword) {
            b(editorInfo, null, 0, 0);
            return;
        }
        // Text of 2048 characters or fewer is stored whole, with the selection offsets unchanged.
        if (length <= 2048) {
            b(editorInfo, text, min, max);
            return;
        }
        // Keeps at most 2048 characters around the selection; a selection longer than 1024 is left out.
        int selLength = max - min;
        int keptSelLength = selLength > 1024 ? 0 : selLength;
        int budget = 2048 - keptSelLength;
        // Up to 80% of the budget goes before the selection. Example: length 5000 and selection
        // 3000..3010 give budget 2038, after = min(1990, 2038-1630) = 408, before = 1630, start =
        // 1370.
        int after = Math.min(text.length() - max, budget - Math.min(min, (int) (budget * 0.8)));
        int before = Math.min(min, budget - after);
        int start = min - before;
        // If the window would begin on the second half of a surrogate pair, that char is dropped
        // so no half character is kept.
        if (Character.isLowSurrogate(text.charAt(start))) {
            start++;
            before--;
        }
        // Likewise, a high surrogate at the very end is cut. This happens before end is derived,
        // so the lengths stay consistent.
        if (Character.isHighSurrogate(text.charAt((max + after) - 1))) {
            after--;
        }
        int newSelEnd = before + keptSelLength;
        int end = newSelEnd + after;
        // When a long selection was left out, the text before and after it is joined, and the
        // selection collapses to the point at offset before.
        if (keptSelLength != selLength) {
            text = TextUtils.concat(text.subSequence(start, start + before), text.subSequence(max, after + max));
        } else {
            text = text.subSequence(start, end + start);
        }
        b(editorInfo, text, before, newSelEnd);
    }

    /**
     * Creates the extras Bundle if absent and stores the text as a SpannableStringBuilder copy, or
     * null, under the androidx surrounding-text keys. The offsets are relative to the stored text.
     */
    public static void b(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannableStringBuilder = null;
        if (charSequence != null) {
            spannableStringBuilder = new SpannableStringBuilder(charSequence);
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}
