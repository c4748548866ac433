package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxBinding2 {
    @NonNull
    public final MaterialCheckBox checkBox;

    public CheckBoxBinding2(@NonNull MaterialCheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
