/*
 * Shows one password requirement as a checkable card with a title, a description and a tick icon.
 * init inflates the layout, binds its three views, applies text from XML attributes and draws the
 * unchecked look. setChecked swaps the background, text colours and tick, and refreshes the
 * drawable state that onCreateDrawableState extends. The binding is dropped on detach and rebuilt
 * on attach. The checked flag is carried across recreation in the Bundle from onSaveInstanceState.
 */
package com.garrino.api.digiAuth.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrino.education.community.R
import databinding.ViewPasswordRequirementBinding
import com.google.android.material.card.MaterialCardView

/**
 * Passes 0 as defStyleAttr, so MaterialCardView applies no default style attribute and only the
 * XML attributes and theme are used.
 */
public class RuleView(
    context: Context,
    attrs: AttributeSet?,
) : MaterialCardView(context, attrs, 0), Checkable {

    /**
     * Cleared on detach and rebuilt on attach; every use goes through ?., and the colours and icon
     * for the current state are applied again on attach.
     */
    private var binding: ViewPasswordRequirementBinding? = null

    /**
     * Backing value for isChecked. It starts false, which matches the unchecked colours applied in
     * init.
     */
    private var checked = false

    init {
        // Inflating into this makes the layout's views children of the card, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_password_requirement, this)

        // If any of the three views is absent, missingView throws, so construction fails instead
        // of leaving a partial binding.
        binding = ViewPasswordRequirementBinding(
            /* view = */ this,
            /* ivCheckedIsRequirements = */ findViewById<ImageView>(R.id.iv_checked_is_requirements) ?: missingView(R.id.iv_checked_is_requirements),
            /* tvContentIsRequirements = */ findViewById<TextView>(R.id.tv_content_is_requirements) ?: missingView(R.id.tv_content_is_requirements),
            /* tvTitleRequirements = */ findViewById<TextView>(R.id.tv_title_requirements) ?: missingView(R.id.tv_title_requirements)
        )

        // Not clickable, so a tap does not go through click handling. The state changes only
        // through setChecked or toggle.
        this.isClickable = false

        if (attrs != null) {
            val attributeSet = context.obtainStyledAttributes(
                /* set = */ attrs,
                /* attrs = */ R.styleable.RuleView,
                /* defStyleAttr = */ 0,
                /* defStyleRes = */ 0
            )
            try {
                // Index 1 of the RuleView styleable supplies the title and index 0 the
                // description. An absent attribute gives null, so the layout's own text is kept.
                val title = attributeSet.getString(1)
                val description = attributeSet.getString(0)

                if (title != null) binding?.tvTitleRequirements?.text = title
                if (description != null) binding?.tvContentIsRequirements?.text = description

            } finally {
                attributeSet.recycle()
            }
        }

        setCardBackgroundColor(ContextCompat.getColor(context, R.color.rule_view_background_color))
        binding?.tvContentIsRequirements?.let {
            it.setTextColor(ContextCompat.getColor(context, R.color.rule_view_title_text_color))
        }
        binding?.tvTitleRequirements?.let {
            it.setTextColor(ContextCompat.getColor(context, R.color.rule_view_title_text_color))
        }
        binding?.ivCheckedIsRequirements?.visibility = GONE
    }

    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    public override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Asks for one extra slot so state_checked fits. When checked, the result holds the superclass
     * states plus android.R.attr.state_checked.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        return if (checked) drawableState.also { merged ->
            View.mergeDrawableStates(merged, CHECKED_STATE_SET)
        } else drawableState
    }

    /**
     * While detached, setChecked still updates the flag and background, but the ?. calls skip the
     * child views.
     */
    override fun onDetachedFromWindow() {
        binding = null
        super.onDetachedFromWindow()
    }

    /**
     * Rebinds only after a detach cleared the binding. It then reapplies the text colours and tick
     * visibility for the current flag, because updates made while detached skipped them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding == null) {
            binding = ViewPasswordRequirementBinding(
                /* view = */ this,
                /* ivCheckedIsRequirements = */ findViewById<ImageView>(R.id.iv_checked_is_requirements) ?: missingView(R.id.iv_checked_is_requirements),
                /* tvContentIsRequirements = */ findViewById<TextView>(R.id.tv_content_is_requirements) ?: missingView(R.id.tv_content_is_requirements),
                /* tvTitleRequirements = */ findViewById<TextView>(R.id.tv_title_requirements) ?: missingView(R.id.tv_title_requirements)
            )
            val textColor = if (checked) Color.WHITE else ContextCompat.getColor(context, R.color.rule_view_title_text_color)
            binding?.tvContentIsRequirements?.setTextColor(textColor)
            binding?.tvTitleRequirements?.setTextColor(textColor)
            binding?.ivCheckedIsRequirements?.visibility = if (checked) VISIBLE else GONE
        }
    }

    /**
     * Only the Bundle built by onSaveInstanceState is unwrapped; any other Parcelable goes
     * straight to the superclass. Assigning isChecked runs setChecked, so the card is restyled
     * too.
     */
    public override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable !is Bundle) {
            super.onRestoreInstanceState(parcelable)
            return
        }

        val bundle = parcelable
        val superState = bundle.getParcelable<Parcelable>(STATE_SUPER)

        super.onRestoreInstanceState(superState)
        isChecked = bundle.getBoolean(STATE_IS_CHECKED)
    }

    /**
     * The superclass state is nested under STATE_SUPER so that restore can hand it back unchanged.
     */
    public override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle().apply {
            putBoolean(STATE_IS_CHECKED, isChecked)
            putParcelable(STATE_SUPER, super.onSaveInstanceState())
        }
        return bundle
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it refreshes the drawable state,
     * restyles the card, and invalidates so it redraws. Checked uses the requirements colour,
     * white text and a visible tick.
     */
    public override fun setChecked(isRequires: Boolean) {
        if (checked != isRequires) {
            checked = isRequires
            refreshDrawableState()

            if (checked) {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.requirements_text_color))
                binding?.tvContentIsRequirements?.setTextColor(Color.WHITE)
                binding?.tvTitleRequirements?.setTextColor(Color.WHITE)
                binding?.ivCheckedIsRequirements?.visibility = VISIBLE
            } else {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.rule_view_background_color))
                binding?.tvContentIsRequirements?.setTextColor(ContextCompat.getColor(context, R.color.rule_view_title_text_color))
                binding?.tvTitleRequirements?.setTextColor(ContextCompat.getColor(context, R.color.rule_view_title_text_color))
                binding?.ivCheckedIsRequirements?.visibility = GONE
            }
            invalidate()
        }
    }

    /**
     * Goes through setChecked, so the same restyling and drawable refresh run.
     */
    override fun toggle() {
        isChecked = !checked
    }

    private companion object {
        private const val STATE_IS_CHECKED = "STATE_IS_CHECKED"
        private const val STATE_SUPER = "STATE_SUPER"

        private val CHECKED_STATE_SET: IntArray = IntArray(/* size = */ 1).apply {
            set(/* index = */ 0, /* element = */ android.R.attr.state_checked)
        }
    }
}
