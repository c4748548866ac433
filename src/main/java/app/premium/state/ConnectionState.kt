package app.premium.state

/**
 * State of the purchase flow of the billing service. PurchaseContinuation reads it by ordinal
 * (0 and 2: no purchase, 1: in progress, 3: purchased, 4: failed), so the order stays.
 */
enum class ConnectionState {
    READY,
    IN_PROGRESS,
    CANCELLED,
    SUCCESS,
    FAILED
}
