package com.garrino.education.community.about

import java.io.Serializable
import obneza.SectionData

/** An entry of the about screen's list: the pass section it opens. */
class ObneZaInfo(val section: SectionData) : Serializable
