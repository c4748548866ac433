/*
 * Binds the activity_exercise_result_list layout, a LinearLayout root with a required toolbar and
 * ViewPager2. inflate builds the tree and passes it to bind. bind checks the toolbar, then the
 * pager, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrino.education.community.R;

public final class PagerBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * toolbar precedes pager here and in bind, unlike the field declarations. The two types
     * differ, so a swap fails to compile.
     */
    public PagerBinding(@NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.pager = pager;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_exercise_result_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.pager;
            // ViewPager2 is final and unrelated to the older ViewPager, so a ViewPager at this ID
            // throws ClassCastException.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs after both children are found.
            return new PagerBinding((LinearLayout) rootView, toolbar, pager);
        }
        // Example: a layout with a toolbar but no pager fails here with id equal to R.id.pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
