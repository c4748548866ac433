package com.garrino.education.community.brinotec

import app.brinotec.BrinoTecRepositoryImpl
import app.offer.BrinoTecRepository
import com.garrino.education.community.EducationApplication

/** The application's pro offer repository, one for the process. */
internal val EducationApplication.brinoTecRepository: BrinoTecRepository
    get() = BrinoTecRepositoryImpl.instance
