package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final Toolbar toolbar;

    public ListScreenBinding(@NonNull LinearLayout rootLayout2, @NonNull ImageView imageView2, @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView2, @NonNull EditText searchField2, @NonNull Toolbar toolbar2) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.searchField = searchField2;
        this.toolbar = toolbar2;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied. The caller must supply
        // layout params when attaching.
        View root = inflater.inflate(2131493127, null, false);
        // id is set before each lookup, so when the chain falls through it names the first view
        // not found.
        int id = R.id.appBarLayout;
        // The app bar must be present but is not stored in the binding.
        if (((AppBarLayout) A2.v_2.a(root, R.id.appBarLayout)) != null) {
            id = R.id.imageView;
            ImageView imageView2 = (ImageView) A2.v_2.a(root, R.id.imageView);
            if (imageView2 != null) {
                id = R.id.progressBar;
                ProgressBar progressBar2 = (ProgressBar) A2.v_2.a(root, R.id.progressBar);
                if (progressBar2 != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView2 = (RecyclerView) A2.v_2.a(root, R.id.recyclerView);
                    if (recyclerView2 != null) {
                        id = R.id.searchField;
                        EditText searchField2 = (EditText) A2.v_2.a(root, R.id.searchField);
                        if (searchField2 != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar2 = (Toolbar) A2.v_2.a(root, R.id.toolbar);
                            if (toolbar2 != null) {
                                // The root is cast to LinearLayout, which throws
                                // ClassCastException if the layout root is another type.
                                return new ListScreenBinding((LinearLayout) root, imageView2, progressBar2, recyclerView2, searchField2, toolbar2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name for the message. It throws
        // Resources.NotFoundException if the id has no name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
