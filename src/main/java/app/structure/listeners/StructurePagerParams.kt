package app.structure.listeners

/** The name the structure list and its contract give the pager's parameters. */
typealias StructurePagerParams = StructurePagerActivityParam
