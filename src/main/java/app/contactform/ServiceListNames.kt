package app.contactform

import app.offer.BrinoTecHolder
import app.offer.BrinoTecRepository
import com.garrino.education.community.brinotec.BrinoTecViewModel

/** The service list request's names for the view model's use case and its repository. */
internal val BrinoTecViewModel.serviceListUseCase: BrinoTecHolder get() = getBrinoTecServiceList

internal val BrinoTecHolder.repository: BrinoTecRepository get() = brinoTecRepository
