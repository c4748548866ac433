package app.view;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a view of the given type.
 */
public interface ViewSupplier<T extends View> {

    @NotNull
    T getView();
}
