/*
 * Acts as a three-argument function reference bound to a MidaVoFragment; invoking it opens
 * PostDetailActivity with an intent built from the three strings.
 */
package midavo

import com.garrino.education.community.community.detail.PostDetailActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class OpenPostDetailFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<String, String, String, Any?> {
    override fun invoke(p1: String, p2: String, p3: String) {
        // Throws if the receiver is not a MidaVoFragment.
        val fragment = this.receiver as MidaVoFragment
        // With no context, as when the fragment is detached, nothing starts.
        fragment.context?.let { context ->
            fragment.startActivity(
                PostDetailActivity.createIntent(context, p1, p2, p3))
        }
    }
}
