package app.about.obneza

import obneza.domain.model.ObneZaInfo
import obneza.domain.model.ObneZaSection

/** The first three sections of the pass, in the order of the remote file. */
internal val ObneZaInfo.firstSection: ObneZaSection get() = education

internal val ObneZaInfo.secondSection: ObneZaSection get() = orientation

internal val ObneZaInfo.thirdSection: ObneZaSection get() = code
