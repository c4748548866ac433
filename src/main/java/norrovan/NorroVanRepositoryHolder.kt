package norrovan

import simulatorrepository.NorroVanRepository

/** Holds the grade simulator repository a view model reads from. */
class NorroVanRepositoryHolder(val repository: NorroVanRepository)
