package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final Button submitButton;

    /**
     * The root MaterialCardView is accepted but not stored. Both buttons share a type, so swapping
     * submitButton2 and cancelButton2 compiles but wires the wrong views.
     */
    public FormBinding(@NonNull MaterialCardView rootView, @NonNull Button submitButton2, @NonNull ScrollView scrollView2, @NonNull TextInputLayout inputLayout2, @NonNull Spinner spinner2, @NonNull ProgressBar progressBar2, @NonNull Button cancelButton2) {
        this.submitButton = submitButton2;
        this.scrollView = scrollView2;
        this.inputLayout = inputLayout2;
        this.spinner = spinner2;
        this.progressBar = progressBar2;
        this.cancelButton = cancelButton2;
    }
}
