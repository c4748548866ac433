/*
 * Wraps a fragment's filter handler as a one-argument function that stores the chosen filter on
 * the fragment's view model and republishes the rebuilt rows as a new Event.
 */
package app.revision

import base.Event
import kotlin.jvm.internal.FunctionReferenceImpl

class FilterSelectionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<RevisionViewModel.FilterType, Any?> {

    /** The reference to fragment's onFilterSelected. */
    constructor(fragment: RevisionFragment) : this(1, fragment, RevisionFragment::class.java, "onFilterSelected", "onFilterSelected(Lapp/revision/RevisionViewModel\$FilterType;)V", 0)

    override fun invoke(filterType: RevisionViewModel.FilterType) {
        val RevisionFragment = this.receiver as RevisionFragment
        val viewModel = RevisionFragment.revisionViewModel
        // Stored before buildItems runs, so any read of filterType during the rebuild sees the new
        // choice.
        viewModel.filterType = filterType
        val items = viewModel.items
        val value = viewModel.buildItems()
        items.value = Event(value)
    }
}
