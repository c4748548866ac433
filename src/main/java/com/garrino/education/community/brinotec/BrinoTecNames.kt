package com.garrino.education.community.brinotec

import app.brinotec.BrinoTecRepositoryImpl
import app.offer.BrinoTecRepository
import com.garrino.education.community.EducationApplication
import java.util.WeakHashMap

/** The application's pro offer repository, one for the application (its server address is read once). */
internal val EducationApplication.brinoTecRepository: BrinoTecRepository
    get() = synchronized(repositories) { repositories.getOrPut(this) { BrinoTecRepositoryImpl() } }

private val repositories = WeakHashMap<EducationApplication, BrinoTecRepository>()
