package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a LinearLayout root with a Toolbar and a MaterialButton. The constructor stores references
 * only and performs no view lookup.
 */
public final class ToolbarActionBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarActionBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton actionButton, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
