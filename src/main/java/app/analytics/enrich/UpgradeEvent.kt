/*
 * Sends "Upgrade" with the target pass plan; only the two pass plans can be chosen, against
 * SubscribeIntentEvent's four.
 */
package app.analytics.enrich

/** A subscription upgraded to a pass. */
class UpgradeEvent(val subscriptionType: SubscriptionType) : AmpliEvent {
    override val eventType: String get() = "Upgrade"
    override val eventProperties: Map<String, Any?> get() = mapOf("subscription_type" to subscriptionType.value)

    enum class SubscriptionType(val value: String) {
        PASS_MONTH("pass_month"),
        PASS_YEAR("pass_year"),
    }
}
