/*
 * On click, moves the view pager of the hosting StructurePagerActivity one page forward; when the
 * fragment's activity is not that type, nothing happens.
 */
package app.structure.listeners

import android.view.View
import com.garrino.education.community.structure.StructureFragment
import com.garrino.education.community.structure.StructurePagerActivity
import kotlin.math.min

class NextPageClickListener(
    private val fragment: StructureFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.activity as? StructurePagerActivity)?.apply {
            // The upper bound for the new index is structureIds.size.
            binding.viewPager.setCurrentItem(min(structureIds.size, binding.viewPager.currentItem + 1))
        }
    }
}
