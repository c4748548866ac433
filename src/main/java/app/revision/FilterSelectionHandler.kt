package app.revision

import app.util.Event
import kotlin.jvm.internal.FunctionReferenceImpl

class FilterSelectionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<RevisionViewModel.FilterType, Unit> {
    override fun invoke(filterType: RevisionViewModel.FilterType) {
        val RevisionFragment = this.receiver as RevisionFragment
        val viewModel = RevisionFragment.revisionViewModel
        // The filter must be set before buildItems runs, so the rebuilt list already reflects the
        // new filter.
        viewModel.filterType = filterType
        val items = viewModel.items
        val value = viewModel.buildItems()
        items.value = Event(value)
    }
}
