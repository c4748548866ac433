package app.community.tags;

import com.garrino.education.community.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.garrino.education.community.community.creation.PostCreationActivity;

/**
 * TextWatcher for the post title input:
 * - Shows the indicator view when the text is not blank
 * - Updates the character counter
 */
public final class PostTextWatcher implements TextWatcher {
    public final PostCreationActivity activity;

    public PostTextWatcher(PostCreationActivity activity) {
        this.activity = activity;
    }

    /**
     * The other two callbacks do nothing; all updates happen after the edit is applied.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PostCreationActivity postCreationActivity = this.activity;

        // Show the indicator only when the text is neither null nor blank
        if (editable != null && !kotlin.text.StringsKt.isBlank(editable)) {
            // 0 is View.VISIBLE and 8 is View.GONE, which also frees the indicator's layout space.
            postCreationActivity.getBinding().helpButton.setVisibility(0);
        } else {
            postCreationActivity.getBinding().helpButton.setVisibility(8);
        }

        // Update the character counter with the current length and a limit of 20
        int length = editable != null ? editable.length() : 0;
        TextView textView = postCreationActivity.getBinding().includedLayout.titleText;
        // The limit is only shown, not enforced; with 7 characters typed the resource is formatted
        // with 7 and 20.
        textView.setText(postCreationActivity.getString(R.string.post_creation_character_count, Integer.valueOf(length), Integer.valueOf(20)));
    }
}
