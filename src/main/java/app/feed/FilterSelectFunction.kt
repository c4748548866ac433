package app.feed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FilterSelectFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<String, Unit> {

    override fun invoke(id: String) {
        val fragment = receiver as FeedFragment
        // Removes every tag whose id equals the given one. The feed is then loaded again, its
        // header with the filters left.
        fragment.feedViewModel.value.items.removeAll(FilterIdMatcher(id))
        fragment.feedAdapter.refresh()
    }
}
