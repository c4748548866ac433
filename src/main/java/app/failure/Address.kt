package app.failure

/** An outcome: a failure (ErrorResult) or a payload with an optional redirection (PayloadResult). */
interface Address
