/*
 * Inflates the fab_list layout and binds its ConstraintLayout root with seven child views: an
 * EmptyDataView, a FloatingActionButton, two ProgressBars, two TextViews and a LinearLayout
 * container. inflate passes the new root to bind, which looks the children up in a fixed order and
 * leaves a labeled block with break at the first missing one. Only a full set of seven reaches the
 * constructor; otherwise the exception message carries the resource name of the ID that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyDataView emptyView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * One of two ProgressBars in the layout; loadingBar is the other, and each is bound by its own
   * ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Stores each view as given without checking any; bind is the path that ensures they are
   * non-null.
   */
  public FabListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyDataView emptyView, @NonNull FloatingActionButton fab,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull LinearLayout container, @NonNull TextView subtitleText,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fab = fab;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.loadingBar = loadingBar;
  }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is attached in the next step, which
        // fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fab_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabListBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Seven lookups follow, each overwriting id before it runs; if fab and loadingBar were
            // both absent, id would be fab when the break happens, and that is the name reported.
            id = R.id.emptyView;
            EmptyDataView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after all
            // seven lookups.
            return new FabListBinding((ConstraintLayout) rootView, emptyView, fab, progressBar, titleText, container, subtitleText, loadingBar);
        }
        // getResourceName gives the package:id/name form of the failed ID, so the message ends in,
        // for example, id/fab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
