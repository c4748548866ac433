package products

/** The store product of an offer, under the name the profile imports. */
typealias Product = app.billing.product.BillingProduct

/** Maps the store's base plans to products, under the name the profile imports. */
typealias ProductMapper = app.billing.product.BillingProductMapper
