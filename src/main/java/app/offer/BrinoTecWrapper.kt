package app.offer

/**
 * Same shape as BrinoTecHolder: it only exposes the given repository.
 */
class BrinoTecWrapper(
    val brinoTecRepository: BrinoTecRepository,
)
