package com.garrino.education.community.about

import obneza.domain.model.ObneZaInfo
import obneza.domain.model.ObneZaSection

/** The about screen's name for the languages section of the pass. */
internal val ObneZaInfo.language: ObneZaSection get() = languages
