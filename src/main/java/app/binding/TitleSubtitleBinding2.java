/*
 * Inflates the title_subtitle_2 layout and binds two TextViews found by ID below its root, one
 * with the ID rootView and one with the ID firstText. The inflated root is not stored; getRoot
 * recovers one by asking the rootView TextView for its parent. bind finds rootView, then
 * firstText, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class TitleSubtitleBinding2 {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView firstText;

  public TitleSubtitleBinding2(@NonNull TextView rootView, @NonNull TextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

    /**
     * Returns the parent of the rootView TextView cast to LinearLayout; that is the view passed to
     * bind only when the TextView is its direct child, and a parent of another type gives
     * ClassCastException.
     */
    @NonNull
    public LinearLayout getRoot() {
        return (LinearLayout) rootView.getParent();
    }

    @NonNull
    public static TitleSubtitleBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleSubtitleBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params for the root but does not receive it; attaching
        // happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.title_subtitle_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleSubtitleBinding2 bind(@NonNull View view) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.rootView;
            TextView rootView = ViewBindings.findChildViewById(view, id);
            if (rootView == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }

            return new TitleSubtitleBinding2(rootView, firstText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
