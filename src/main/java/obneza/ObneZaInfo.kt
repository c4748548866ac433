package obneza

/** The pass description, as the about screen's section listeners name it. */
typealias ObneZaInfo = obneza.domain.model.ObneZaInfo
