/*
 * Inflates the flex_screen_2 layout and binds a ConstraintLayout root with an AppBarLayout, a
 * FloatingActionButton, a FlexboxLayout, a NestedScrollView and a Toolbar. Both inflate overloads
 * pass the inflated root to bind. bind finds the five children by ID in declaration order and
 * constructs the binding only after the last one is found; the first missing one is reported by
 * name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds final references only, so each binding stays tied to the views of a single inflation.
 */
public final class FlexScreenBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  public FlexScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton fab, @NonNull FlexboxLayout flexboxLayout,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fab = fab;
    this.flexboxLayout = flexboxLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params are taken from parent while the root stays unattached; the addView below
        // runs only when asked and needs parent to be non-null.
        View root = inflater.inflate(R.layout.flex_screen_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexScreenBinding2 bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // appBarLayout is looked up first, so a layout missing every child reports
            // appBarLayout.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // flexboxLayout is matched anywhere below the root, not only as a direct child, since
            // each child's subtree is searched.
            id = R.id.flexboxLayout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This cast to ConstraintLayout is the last step and throws ClassCastException for any
            // other root type.
            return new FlexScreenBinding2((ConstraintLayout) rootView, appBarLayout, fab, flexboxLayout, scrollView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
