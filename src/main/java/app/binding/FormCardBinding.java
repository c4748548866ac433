package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of a card with a text input. The root card is stored as firstCardView.
 */
public final class FormCardBinding {

    @NonNull
    public final MaterialCardView firstCardView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialCardView thirdCardView;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Names do not carry over. The iconImage argument is stored in imageView, and the imageView
     * argument in iconImage. titleText and subtitleText become firstText and secondText, view
     * becomes divider, and cardView2 becomes thirdCardView. The two ImageViews and the three
     * MaterialCardViews share types, so call-site order alone decides which field holds which.
     */
    public FormCardBinding(
            @NonNull MaterialCardView rootView,
            @NonNull View view,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialCardView cardView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull Group group,
            @NonNull ImageView imageView,
            @NonNull MaterialCardView cardView2,
            @NonNull TextInputEditText editText,
            @NonNull TextView labelText,
            @NonNull TextInputLayout inputLayout
    ) {
        this.firstCardView = rootView;
        this.divider = view;
        this.imageView = iconImage;
        this.linearLayout = linearLayout;
        this.cardView = cardView;
        this.firstText = titleText;
        this.secondText = subtitleText;
        this.group = group;
        this.iconImage = imageView;
        this.thirdCardView = cardView2;
        this.inputEditText = editText;
        this.labelText = labelText;
        this.inputLayout = inputLayout;
    }
}
