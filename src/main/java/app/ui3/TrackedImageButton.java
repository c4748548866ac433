package app.ui3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Subclass of ImageButton with custom visibility handling.
 * <p>
 * Besides the actual visibility, it remembers the visibility that was last set through
 * {@link #setVisibility(int)}, so the button can later be returned to that state after its
 * visibility has been changed without recording it.
 */
@SuppressLint("AppCompatCustomView")
public class TrackedImageButton extends ImageButton {

    /**
     * The visibility last set through setVisibility, which can be View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public int userVisibility;

    /**
     * Default constructor.
     *
     * @param context Context.
     * @param attrs   Attribute set.
     */
    public TrackedImageButton(Context context, final AttributeSet attrs) {
        // Passes defStyle 0, so no default style attribute is applied beyond what attrs supplies.
        this(context, attrs, 0);
    }

    public TrackedImageButton(Context context, final AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        // Seeds the recorded value from the inflated state, so getUserSetVisibility is meaningful
        // before any setVisibility call.
        userVisibility = getVisibility();
    }


    /**
     * Sets the visibility of the button.
     *
     * @param fUserSet whether the visibility is also recorded as the user set visibility
     */
    public final void applyVisibility(int visibility, boolean fUserSet) {
        // Calls super directly; going through this.setVisibility would record every change and
        // recurse back here.
        super.setVisibility(visibility);

        // Remember the visibility only when it is user set.
        if (fUserSet) {
            userVisibility = visibility;
        }
    }

    /**
     * Getter for the recorded user set visibility of the button.
     *
     * @return the user set visibility of the button.
     */
    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        // Every setVisibility call on this button is recorded, whoever makes it; pass false to
        // applyVisibility for changes that must not be remembered.
        applyVisibility(visibility, true);
    }
}
