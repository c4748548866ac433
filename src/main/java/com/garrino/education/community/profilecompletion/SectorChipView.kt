package com.garrino.education.community.profilecompletion

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

/**
 * A chip naming one sector: an icon beside a label. Its two children come from the icon_text_2
 * layout, which [app.binding.IconTextBinding2] inflates into it.
 */
class SectorChipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
}
