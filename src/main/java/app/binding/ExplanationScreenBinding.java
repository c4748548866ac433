package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.mathjax.MathJaxWebView;
import com.garrino.education.community.revision.quiz.exercise.ExplanationView;
import com.google.android.material.appbar.AppBarLayout;

public final class ExplanationScreenBinding {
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

    /**
     * The ConstraintLayout root is taken but not stored, so the binding offers no root view.
     * Arguments run app bar, recycler, title, explanation, MathJax view, scroll view, toolbar,
     * which differs from field order.
     */
    public ExplanationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout2, @NonNull RecyclerView recyclerView2, @NonNull TextView titleView2, @NonNull ExplanationView explanationView2, @NonNull MathJaxWebView mathJaxView2, @NonNull ScrollView scrollView2, @NonNull Toolbar toolbar2) {
        this.appBarLayout = appBarLayout2;
        this.recyclerView = recyclerView2;
        this.titleView = titleView2;
        this.explanationView = explanationView2;
        this.mathJaxView = mathJaxView2;
        this.scrollView = scrollView2;
        this.toolbar = toolbar2;
    }
}
