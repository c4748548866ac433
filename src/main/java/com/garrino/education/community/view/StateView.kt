package com.garrino.education.community.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The state area over a list: empty after [clear], or an error with a retry button.
 */
class StateView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private val errorView = EmptyDataView(context).also { addView(it) }

    fun clear() {
        errorView.hide()
    }

    fun showError(onRetry: () -> Unit) {
        errorView.showWithRetry(onRetry)
    }
}
