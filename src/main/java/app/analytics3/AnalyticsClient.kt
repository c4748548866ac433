/*
 * Keeps one AnalyticsClient per instance name, created on first request. The shared lock makes
 * concurrent callers with the same name get the same object.
 */
package app.analytics3

class AnalyticsClient {
    private val identityStore = IdentityStore()
    private val eventQueue = EventQueue()

    companion object {
        private val LOCK = Any()
        private val INSTANCES = LinkedHashMap<String, AnalyticsClient>()
    }

    object Instances {
        @JvmStatic
        fun getInstance(instanceName: String): AnalyticsClient {
            synchronized(LOCK) {
                return INSTANCES.getOrPut(instanceName) { AnalyticsClient() }
            }
        }
    }

}
