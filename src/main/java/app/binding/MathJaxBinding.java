package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrino.education.community.mathjax.MathJaxWebView;

public final class MathJaxBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout1;

    @NonNull
    public final LinearLayout rootLayout2;

    @NonNull
    public final LinearLayout rootLayout3;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MathJaxWebView mathJaxView;

    /**
     * The first three parameters are all LinearLayouts, taken as rootLayout1 to rootLayout3 in
     * that order. Passing them swapped compiles and binds the wrong view.
     */
    public MathJaxBinding(@NonNull LinearLayout rootLayout1, @NonNull LinearLayout rootLayout2,
            @NonNull LinearLayout rootLayout3, @NonNull MathJaxWebView mathJaxView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootLayout1 = rootLayout1;
        this.rootLayout2 = rootLayout2;
        this.rootLayout3 = rootLayout3;
        this.mathJaxView = mathJaxView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
