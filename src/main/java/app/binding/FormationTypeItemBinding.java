package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrino.education.community.onboarding.formationtype.FormationTypeView;

public final class FormationTypeItemBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    /**
     * The FormationTypeView root is taken but not stored. Only the image and title are kept.
     */
    public FormationTypeItemBinding(@NonNull FormationTypeView rootView, @NonNull ImageView imageView2, @NonNull TextView titleView2) {
        this.imageView = imageView2;
        this.titleView = titleView2;
    }
}
