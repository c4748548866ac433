package app.premium

/**
 * The premium check imported under this package; one class does the work.
 */
typealias IsPremium = premium.IsPremium
