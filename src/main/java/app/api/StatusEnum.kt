package app.api

/** The enum of a training paper's `type`: the schema's SolbeNixType under the name the paper adapter uses. */
typealias StatusEnum = SolbeNixType
