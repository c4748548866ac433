/*
 * Shows report reasons in a spinner and styles each entry by its id: a white background, grey text
 * for the placeholder entry, red text for the error entry and black text for the rest. The adapter
 * expects the list to end with exactly those two entries and hides them from the dropdown by
 * shortening the count, while the closed spinner can still show either one when it is selected by
 * index.
 */
package app.report
import com.garrino.education.community.R

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.report2.ReportContentReason

class ContentSpinnerAdapter(
        val items: ArrayList<ReportContentReason>,
        context: Context
) : ArrayAdapter<ReportContentReason>(context, android.R.layout.simple_spinner_dropdown_item, items) {
    /**
     * Both the closed view and the dropdown rows pass through here, so text and colours match in
     * either place; a null item leaves the text and colour as the superclass set them.
     */
    private fun applyItemStyle(view: TextView, position: Int) {
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
        getItem(position)?.apply {
            view.text = this.name
            when (id) {
                "placeholder_spinner_id" ->
                    view.setTextColor(ContextCompat.getColor(context, R.color.grayB0))
                "error_spinner_id" ->
                    view.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
                else ->
                    view.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }
    }

    // The last two entries (placeholder and error) are never listed in the dropdown
    override fun getCount(): Int = items.size - 2

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent).apply {
            applyItemStyle(this as TextView, position)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent).apply {
            applyItemStyle(this as TextView, position)
        }
    }
}
