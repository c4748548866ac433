package community.filter

import community.model.Tag

/**
 * Keeps the adapter's checked ids in step with a filter's check box (FilterCheckListener's filter
 * kind).
 */
@Suppress("FunctionName")
fun FilterSelectionListener(adapter: FilterAdapter, filter: Tag) = FilterCheckListener(adapter, filter, 0)
