/*
 * Inflates the search_list_3 layout and binds its LinearLayout root with an icon ImageView, a
 * RecyclerView, a search EditText, a Toolbar and a close ImageView. inflate passes the new root to
 * bind, which looks the five children up in that order and builds the binding only once all five
 * exist. A missing one ends bind with a NullPointerException naming its resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

public final class SearchListBinding3 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as EditText, so subclasses such as AppCompatEditText or TextInputEditText under this ID
   * bind too.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView closeImage;

  /**
   * iconImage and closeImage are both ImageViews, second and sixth in the list; swapping them
   * compiles but exchanges the views.
   */
  public SearchListBinding3(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull Toolbar toolbar, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
    this.closeImage = closeImage;
  }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attaching happens below and needs parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.search_list_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding3 bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // With closeImage alone missing, four lookups succeed and id holds closeImage when the
            // break happens.
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // The cast to LinearLayout is the final step and throws ClassCastException for any
            // other root type.
            return new SearchListBinding3((LinearLayout) rootView, iconImage, recyclerView, searchEditText, toolbar, closeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
