package offers

/** Offer names the profile reads: Offer.Type is the store base plan type. */
object Offer {
    typealias Type = app.period.BillingInfo.BillingType
}
