package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps only the root LinearLayout. No child view is reachable through this binding.
 */
public final class LinearContainerBinding {
    @NonNull
    public final LinearLayout rootLayout;

    // The RecyclerView is accepted but not kept.
    public LinearContainerBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView content) {
        this.rootLayout = rootLayout;
    }
}
