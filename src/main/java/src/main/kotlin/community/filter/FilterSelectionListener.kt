package community.filter

import android.widget.CompoundButton
import community.model.Tag

/**
 * Keeps the adapter's checked ids in step with a filter's check box: the filter branch (kind 0) of
 * FilterCheckListener, whose other branch needs the missing-text quiz's answer adapter.
 */
class FilterSelectionListener(
    private val adapter: FilterAdapter,
    private val filter: Tag,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            adapter.selectedFilterIdSet.add(filter.id)
        } else {
            adapter.selectedFilterIdSet.remove(filter.id)
        }
    }
}
