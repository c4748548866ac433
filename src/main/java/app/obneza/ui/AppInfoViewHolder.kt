/*
 * Binds one Product into a list row: the title, the logo with its description, and one inflated
 * text row per feature inside the row's container. A feature with a non-blank highlight uses the
 * highlighted row layout and the rest use the plain one, added in the order of app.features.
 */
package app.obneza.ui

import com.garrino.education.community.R
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding
import app.product.Product
import app.ui4.loadImage

class AppInfoViewHolder(val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    fun bindApp(app: Product) {
        binding.titleText.text = app.name
        binding.appLogo.contentDescription = app.logoDescription
        binding.appLogo.loadImage(app.logoUrl)
        // Clearing the container first stops a recycled holder from keeping the feature rows of
        // the product it showed before.
        binding.container.removeAllViews()
        val from = LayoutInflater.from(binding.rootLayout.context)
        app.features.forEach {
            if (it.highlight.isNullOrBlank()) {
                val rootView = from.inflate(R.layout.app_feature_row, binding.container, false)
                binding.container.addView(rootView)
                // The feature layout's root must be a TextView; any other root makes this cast
                // throw.
                val textView3 = rootView as TextView?
                if (textView3 != null) {
                    textView3.text = it.label
                } else {
                    throw NullPointerException("rootView")
                }
            } else {
                val rootView2 = from.inflate(R.layout.app_feature_row_highlighted, binding.container, false)
                binding.container.addView(rootView2)
                val textView4 = rootView2 as TextView?
                if (textView4 != null) {
                    textView4.text = it.label
                } else {
                    throw NullPointerException("rootView")
                }
            }
        }
    }
}
