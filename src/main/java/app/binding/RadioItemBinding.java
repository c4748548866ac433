package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

public final class RadioItemBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RadioButton radioButton;

    /**
     * Keeps the root LinearLayout and one RadioButton, both required non-null.
     */
    public RadioItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton2) {
        this.layout = rootView;
        this.radioButton = radioButton2;
    }
}
