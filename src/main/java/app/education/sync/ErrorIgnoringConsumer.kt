package app.education.sync

import io.reactivex.rxjava3.functions.Consumer as b_2

/**
 * Accepts any Throwable and drops it without logging.
 */
class ErrorIgnoringConsumer<T> : b_2<Throwable> {
    
    override fun accept(e: Throwable) {
        // Errors are deliberately ignored.
    }
    
}
