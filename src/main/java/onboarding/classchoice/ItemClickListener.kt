package onboarding.classchoice

import android.view.View
import app.course.CategoryShort
import com.garrino.education.community.about.AboutActivity
import com.garrino.education.community.about.ObneZaInfo
import java.io.Serializable

class ItemClickListener(
	private val itemOwner: Any,
	private val clickedItem: Serializable,
	private val clickRule: Int
) : View.OnClickListener {


	override fun onClick(v: View) {
		// A rule of 0 expects a ClassChoiceAdapter2 owner with a CategoryShort item. Any other
		// value expects an AboutActivity owner with a ObneZaInfo item. A mismatched pair throws
		// ClassCastException on click.
		when (clickRule) {
			0 -> (itemOwner as ClassChoiceAdapter2).onClassSelected.invoke(clickedItem as CategoryShort)
			else -> (itemOwner as AboutActivity).openSection((clickedItem as ObneZaInfo).section)
		}
	}
}
