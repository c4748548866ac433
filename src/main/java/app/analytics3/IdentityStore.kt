package app.analytics3

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Storage for [Identity], with listeners that are notified when the identity changes.
 */
internal class IdentityStore {
    /**
     * Fair lock: waiting threads acquire it roughly in arrival order.
     */
    private val stateLock = ReentrantReadWriteLock(true)
    private var identity: Identity = Identity()
    private val listenersLock = Any()
    private val listeners = mutableSetOf<(Identity) -> Unit>()

    fun setIdentity(identity: Identity) {
        stateLock.write {
            val oldIdentity: Identity = this.identity
            this.identity = identity

            // Listeners run only on a real change; setting an equal identity notifies no one.
            if (identity != oldIdentity) {

                // Copy current listeners so they are invoked outside the lock
                val listeners = synchronized(listenersLock) { this.listeners.toSet() }
                listeners.forEach { it(identity) }
            }
        }
    }

}
