/*
 * Bound function reference that passes a path and an id as one Pair to the FeedFragment's
 * post-detail launcher.
 */
package app.feed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PairEmitFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<String, String, Unit> {

    override fun invoke(path: String, id: String) {
        (receiver as FeedFragment).postDetailLauncher.launch(Pair(path, id))
    }
}
