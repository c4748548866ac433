/*
 * Binds the tabbed_pager layout: a ConstraintLayout root with a Button, a ViewPager2, a
 * MaterialButton and a TabLayout, each required and found by ID. Both inflate overloads go through
 * bind, which checks the four IDs in order and throws a NullPointerException naming the first one
 * missing. The root is cast only after all four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as a plain Button, unlike primaryButton, so any Button subclass under
     * R.id.actionButton fits.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The parameters button, viewPager2 and materialButton become actionButton, pager and
     * primaryButton.
     */
    public TabbedPagerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull ViewPager2 viewPager2,
            @NonNull MaterialButton materialButton,
            @NonNull TabLayout tabLayout
    ) {
        this.rootLayout = rootView;
        this.actionButton = button;
        this.pager = viewPager2;
        this.primaryButton = materialButton;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; a non-null parent only lends layout params before the optional
        // attach.
        View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // The first null among actionButton, pager, primaryButton and tabLayout stops the search
        // and is the one reported.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a ConstraintLayout, after all four
            // lookups.
            return new TabbedPagerBinding((ConstraintLayout) rootView, actionButton, pager, primaryButton, tabLayout);
        }
        // Example: a missing pager gives a message ending in id/pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
