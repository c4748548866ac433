package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a ConstraintLayout root with a Toolbar, a RecyclerView and a MaterialButton. Every
 * reference is final and set once by the constructor.
 */
public final class ActionListBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public ActionListBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
