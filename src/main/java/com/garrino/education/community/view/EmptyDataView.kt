/*
 * A FrameLayout that inflates the empty-data layout into itself and starts hidden. showWithRetry
 * makes it visible and wires the retry button to the caller's callback; hide hides it again.
 */
package com.garrino.education.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ButtonBinding
import com.garrino.education.community.R
import listeners.EmptyDataRetryListener

class EmptyDataView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private val retryBinding: ButtonBinding?

    init {
        // Inflated without attaching, then added by addView so the view becomes the root's parent.
        val root = LayoutInflater.from(context).inflate(R.layout.custom_empty_data_layout, this, false)

        addView(root)

        retryBinding = ButtonBinding.bind(root)

        visibility = View.GONE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun showWithRetry(onTryAgainButtonClick: () -> Unit) {
        visibility = View.VISIBLE

        // Each call replaces the previous click listener, so only the latest callback runs.
        retryBinding?.button?.setOnClickListener(EmptyDataRetryListener(onTryAgainButtonClick))
    }
}
