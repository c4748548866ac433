/*
 * Animator listener that, when an animation ends, sets field e of the
 * ExpandableTransformationBehavior passed to its constructor back to null.
 */
package app.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandAnimationEndListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandAnimationEndListener(ExpandableTransformationBehavior expandableTransformationBehavior) {
        this.behavior = expandableTransformationBehavior;
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so the field is reset whether the
     * animation finishes or is cancelled.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Clear the behavior's field once the animation has ended
        this.behavior.e = null;
    }
}
