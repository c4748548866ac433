package app.profile

/** The request states of base.request under the nested names the profile screen reads. */
object ScreenState {
    typealias Loading<T> = base.request.LoadingState<T>
    typealias Success<T> = base.request.SuccessState<T>
    typealias Error<T> = base.request.ErrorStatus<T>
}
