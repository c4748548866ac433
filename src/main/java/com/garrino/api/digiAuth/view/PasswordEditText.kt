package com.garrino.api.digiAuth.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.garrino.education.community.R
import androidx.appcompat.widget.AppCompatEditText

/**
 * Champ de mot de passe dont l'icône de fin permet d'afficher ou de masquer le texte.
 */
public class PasswordEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private fun setPasswordDrawable(@DrawableRes drawableRes: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            /* start */ null,
            /* top */ null,
            /* end */ ContextCompat.getDrawable(context, drawableRes),
            /* bottom */ null
        )
    }

    init {
        setPasswordDrawable(drawableRes = R.drawable.ic_visibility_off)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 : drawable de droite
        val drawable = compoundDrawables[2]

        // A release counts as a tap on the icon only when its x lies within the end drawable's
        // width from the right edge.
        return if (event.action == MotionEvent.ACTION_UP && drawable != null && event.x >= width - drawable.bounds.width()) {
            /* Un relâchement sur l'icône bascule la visibilité du mot de passe */
            transformationMethod = if (transformationMethod == null) {
                // A null method means the text is visible, so this masks it again and shows the
                // "off" icon.
                setPasswordDrawable(drawableRes = R.drawable.ic_visibility_off)
                PasswordTransformationMethod()
            } else {
                setPasswordDrawable(drawableRes = R.drawable.ic_visibility)
                null
            }

            // Changing the transformation method moves the cursor, so it is put back at the end;
            // throws if text is null.
            setSelection(this.text!!.length)
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
