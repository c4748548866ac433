package app.zoom

/** The zoom that ZoomGestureListener's double and single taps act on, under the name it gives it. */
typealias ResultSaver = ZoomController
