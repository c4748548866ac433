/*
 * On click, moves the view pager of the hosting StructurePagerActivity one page back; nothing
 * happens when the fragment's activity is another type.
 */
package app.structure.listeners

import android.view.View
import com.garrino.education.community.structure.StructureFragment
import com.garrino.education.community.structure.StructurePagerActivity
import kotlin.math.max

class PreviousPageClickListener(
    private val fragment: StructureFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.activity as? StructurePagerActivity)?.apply {
            // max keeps the index at 0 on the first page, for example 0 - 1 becomes 0.
            binding.viewPager.setCurrentItem(max(0, binding.viewPager.currentItem - 1))
        }
    }
}
