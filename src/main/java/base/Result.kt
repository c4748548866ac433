package base

/** The single-consumption wrapper of base.request under the name the home screen imports. */
typealias Result<T> = base.request.Result<T>

/** The content the first time it is read, then null. */
val <T> base.request.Result<T>.value: T?
    get() = getContentIfNotHandled()
