/*
 * A card used as a selectable option, with a title and a top icon read from FormationTypeView XML
 * attributes. Calling setSelected swaps its look between two states. The default state has a light
 * gray card, dark gray text, a plain icon and imageView hidden. The selected state has a
 * primary-colored card, white text, the icon tinted white and imageView shown.
 */
package com.garrino.education.community.onboarding.formationtype

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.garrino.education.community.R
import com.google.android.material.card.MaterialCardView
import app.binding.FormationTypeItemBinding

class FormationTypeView constructor(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs, 0) {

  private val selectedBackground: Int by lazy { ContextCompat.getColor(context, R.color.primary) }
  private val defaultBackground: Int by lazy { ContextCompat.getColor(context, R.color.gray_ultra_light) }
  private val selectedTextColor: Int by lazy { ContextCompat.getColor(context, R.color.white) }
  private val defaultTextColor: Int by lazy { ContextCompat.getColor(context, R.color.gray_dark) }

  // Nullable because setSelected may run from the super constructor before the binding exists
  private val binding: FormationTypeItemBinding?

  init {
    LayoutInflater.from(context).inflate(R.layout.education_community_onboarding_formation_type_item, this)
    this.binding = FormationTypeItemBinding.bind(this)

    this.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_ultra_light))
    // Corner radius in pixels, so it does not scale with screen density.
    this.radius = 8f

    if (attrs != null) {
      val a = context.obtainStyledAttributes(attrs, R.styleable.FormationTypeView)
      // Styleable index 1 supplies the title and index 0 the drawable placed above it. The
      // TypedArray is recycled once both are read.
      this.binding?.titleView?.text = a.getString(1)
      this.binding?.titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
          a.getDrawable(0), null, null)
      a.recycle()
    }
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)

    if (this.isSelected) {
      this.setCardBackgroundColor(this.selectedBackground)
      this.binding?.titleView?.setTextColor(this.selectedTextColor)
      this.binding?.imageView?.visibility = View.VISIBLE
      this.binding?.titleView?.compoundDrawables?.forEach {

        // SRC_IN keeps each drawable's shape but paints it white, so it stays visible on the
        // primary background. Empty slots among the four compound drawables are null and skipped.
        it?.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
      }

    } else {
      this.setCardBackgroundColor(this.defaultBackground)
      this.binding?.titleView?.setTextColor(this.defaultTextColor)
      this.binding?.imageView?.visibility = View.GONE
      this.binding?.titleView?.compoundDrawables?.forEach {
        it?.colorFilter = null
      }
    }
  }

}
