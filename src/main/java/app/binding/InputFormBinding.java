package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a MaterialCardView with a TextInputLayout, a TextInputEditText, a message TextView, and
 * submit and cancel buttons.
 */
public final class InputFormBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final Button cancelButton;

    /**
     * submitButton and cancelButton share the Button type, so passing them in the wrong order
     * still compiles.
     */
    public InputFormBinding(@NonNull MaterialCardView cardView, @NonNull Button submitButton, @NonNull TextInputEditText inputField, @NonNull TextView messageText, @NonNull TextInputLayout inputLayout, @NonNull Button cancelButton) {
        this.cardView = cardView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.messageText = messageText;
        this.inputLayout = inputLayout;
        this.cancelButton = cancelButton;
    }
}
