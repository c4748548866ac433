package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This class sets no adapter or layout manager.
     */
    public RecyclerBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
