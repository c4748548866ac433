package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.mathjax.MathJaxWebView;

/**
 * Holds a MathJaxWebView, a RecyclerView and a TextView alongside a LinearLayout. Fields are
 * final, so views cannot be replaced after construction.
 */
public final class MathContentBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MathJaxWebView mathView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public MathContentBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MathJaxWebView mathJaxWebView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView
    ) {
        this.linearLayout = linearLayout;
        this.mathView = mathJaxWebView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
