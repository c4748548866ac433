/*
 * Sends "Subscribe intent" with the chosen plan as its only property.
 */
package app.analytics.enrich

/** A subscription purchase started (before its outcome is known). */
class SubscribeIntentEvent(val subscriptionType: SubscriptionType) : AmpliEvent {
    override val eventType: String get() = "Subscribe intent"
    /**
     * PASS_YEAR gives {subscription_type=pass_year}; UpgradeEvent uses the same key.
     */
    override val eventProperties: Map<String, Any?> get() = mapOf("subscription_type" to subscriptionType.value)

    enum class SubscriptionType(val value: String) {
        SOLO_WEEK("solo_week"),
        SOLO_MONTH("solo_month"),
        PASS_MONTH("pass_month"),
        PASS_YEAR("pass_year"),
    }
}
