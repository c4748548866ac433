package app.revision

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.course.CategoryShort
import com.garrino.education.community.R

/**
 * Adapter class for the Spinner in the Revision view.
 *
 * @param objects the objects (of the type [CategoryShort]) in the spinner.
 * @param fragment the fragment whose spinner tells which item is selected.
 */
internal class SubjectDropdownAdapter(
  objects: List<CategoryShort>,
  val fragment: RevisionFragment,
  context: Context
) : ArrayAdapter<CategoryShort>(
  context,
  R.layout.item_listing_spinner_item,
  R.id.text1,
  objects
) {

  /** Provides the dropdown item's view, highlighting the selected item. */
  override fun getDropDownView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    // The row may be a recycled convertView. The text is set below to the title rather than the
    // item's toString().
    val view = super.getDropDownView(position, convertView, parent)
    getItem(position)?.let {
      val textView = view.findViewById<TextView>(R.id.text1)!!
      // Sets the present item text.
      textView.text = it.title
      // Change the background and the check icon depending on whether it is selected or not.
      val spinner = fragment.binding?.spinner
      // Without a bound spinner, no row counts as selected. Both branches set the selection,
      // background and icon, so a recycled row never keeps an earlier highlight.
      if (spinner != null && position == spinner.selectedItemPosition) {
        textView.isSelected = true
        textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.yellow))
        // The check icon sits at the end edge, which follows the layout direction.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
          0,
          0,
          R.drawable.ic_check_border,
          0
        )
      } else {
        textView.isSelected = false
        textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.white_a16))
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
      }
    }
    return view
  }

  /** Provides the item's view. */
  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    val view = super.getView(position, convertView, parent)
    getItem(position)?.let {
      view.findViewById<TextView>(R.id.text1)!!.text = it.title
    }
    return view
  }
}
