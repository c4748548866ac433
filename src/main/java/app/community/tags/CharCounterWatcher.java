package app.community.tags;

import com.garrino.education.community.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.garrino.education.community.community.creation.PostCreationActivity;

import app.binding.FormCardBinding;

import androidx.fragment.app.FragmentActivity;

/**
 * Updates the counter displaying number of characters
 */
public final class CharCounterWatcher implements TextWatcher {
    public final PostCreationFragment fragment;

    public CharCounterWatcher(PostCreationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Updates the counter text and triggers a refresh of the parent
     * activity's submit button visibility.
     *
     * @param editable Editable object containing the current text.
     */
    @Override
    public final void afterTextChanged(Editable editable) {

        // Determine the current length of the text, default to 0 if null.
        int length = editable != null ? editable.length() : 0;

        // Update the counter TextView in the card (if available).
        PostCreationFragment fragment = this.fragment;
        // A null binding skips only the counter update; the submit visibility refresh below still
        // runs.
        FormCardBinding formCardBinding = fragment.binding;
        TextView textView = formCardBinding != null ? formCardBinding.labelText : null;

        // If the TextView exists, update its text with current character count vs max limit.
        if (textView != null) {
            // The limit comes from an integer resource rather than a constant, so the shown
            // maximum follows that resource value.
            textView.setText(fragment.getString(
                    R.string.post_creation_character_count,
                    length,
                    fragment.getResources().getInteger(R.integer.post_creation_max_chars)
            ));
        }

        // Get the parent activity (if this fragment is hosted in PostCreationActivity)
        // and refresh its submit button visibility.
        FragmentActivity hostActivity = this.fragment.getActivity();
        // Any other host type, or no host at all, leaves the submit button untouched.
        PostCreationActivity activity = hostActivity instanceof PostCreationActivity
                ? (PostCreationActivity) hostActivity
                : null;

        if (activity != null) {
            activity.updateSubmitVisibility();
        }
    }

    // No-op implementations because only afterTextChanged is needed
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
