package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LabelValueBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * Both are TextViews: the first argument becomes labelText and the second valueText.
     */
    public LabelValueBinding(
            @NonNull TextView labelText,
            @NonNull TextView valueText
    ) {
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
