package app.product

/** An app of a pass section, as the section's rows name it. */
typealias Product = obneza.domain.model.ObneZaApp
