package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public final class SectionsBinding {

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * section holds a HeaderBinding object, not a View.
     */
    @NonNull
    public final HeaderBinding section;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * The two LinearLayouts bind by position: the first argument becomes firstLayout and the
     * second secondLayout.
     */
    public SectionsBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull HeaderBinding header,
            @NonNull MaterialButton button,
            @NonNull FlexboxLayout flexboxLayout
    ) {
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.section = header;
        this.button = button;
        this.flexboxLayout = flexboxLayout;
    }
}
