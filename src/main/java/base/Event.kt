package base

/** The single-consumption wrapper of base.request under the name the profile screen imports. */
typealias Event<T> = base.request.Result<T>
