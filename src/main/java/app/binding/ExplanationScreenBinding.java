/*
 * Gives typed access to the explanation screen's seven required views under a ConstraintLayout
 * root: an app bar, a toolbar, a title, a RecyclerView, a ScrollView, an ExplanationView and a
 * MathJaxWebView. Both inflate overloads create the view tree and hand it to bind. bind can also
 * bind a tree that is already inflated. The lookup order is fixed, and the first absent ID stops
 * the chain with a NullPointerException naming that ID. A binding returned by bind therefore has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.mathjax.MathJaxWebView;
import com.garrino.education.community.revision.quiz.exercise.ExplanationView;
import com.google.android.material.appbar.AppBarLayout;

public final class ExplanationScreenBinding {
    /**
     * Private, unlike every other field here, so the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ExplanationView explanationView;
    @NonNull
    public final MathJaxWebView mathJaxView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;

    public ExplanationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout2, @NonNull RecyclerView recyclerView2, @NonNull TextView titleView2, @NonNull ExplanationView explanationView2, @NonNull MathJaxWebView mathJaxView2, @NonNull ScrollView scrollView2, @NonNull Toolbar toolbar2) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout2;
        this.recyclerView = recyclerView2;
        this.titleView = titleView2;
        this.explanationView = explanationView2;
        this.mathJaxView = mathJaxView2;
        this.scrollView = scrollView2;
        this.toolbar = toolbar2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExplanationScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExplanationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the screen's own ConstraintLayout even
        // when parent is given; parent contributes layout params, and addView attaches only on
        // request.
        View root = inflater.inflate(R.layout.explanation_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExplanationScreenBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // Example: if the layout lacks both mathJaxView and toolbar, the chain stops at
        // mathJaxView and the message ends in ":id/mathJaxView". The missing toolbar is reported
        // only once mathJaxView exists.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.explanationView;
            // Custom view types are checked only by the cast at this assignment, so a plain View
            // carrying the explanationView ID throws ClassCastException here.
            ExplanationView explanationView = ViewBindings.findChildViewById(rootView, id);
            if (explanationView == null) {
                break missingId;
            }

            id = R.id.mathJaxView;
            MathJaxWebView mathJaxView = ViewBindings.findChildViewById(rootView, id);
            if (mathJaxView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast last, after all seven lookups, so a root of another type passes
            // every lookup and then throws ClassCastException.
            return new ExplanationScreenBinding((ConstraintLayout) rootView, appBarLayout, recyclerView, titleView, explanationView, mathJaxView, scrollView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
