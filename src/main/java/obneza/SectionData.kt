package obneza

/** One section of the pass description, as the about screen names it. */
typealias SectionData = obneza.domain.model.ObneZaSection
