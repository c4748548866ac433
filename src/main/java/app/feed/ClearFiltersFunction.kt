/*
 * Bound function reference that, when invoked with a FeedFragment as receiver, empties the view
 * model's applied filter tags and has the feed adapter redraw every item.
 */
package app.feed

import kotlin.jvm.internal.FunctionReferenceImpl

class ClearFiltersFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        val fragment = receiver as FeedFragment
        fragment.feedViewModel.value.let {
            it.items.clear()
            it.items.addAll(emptyList())
        }
        fragment.feedAdapter.notifyDataSetChanged()
    }
}
