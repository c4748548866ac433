package app.offer

/**
 * Only keeps the BrinoTecRepository it is given and adds no behaviour.
 */
class BrinoTecHolder(
    val brinoTecRepository: BrinoTecRepository,
)
