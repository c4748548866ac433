package app.education.sync

import Kd.b_2

/**
 * Accepts any Throwable and drops it without logging.
 */
class ErrorIgnoringConsumer<T> : b_2<Throwable> {
    
    override fun a(e: Throwable) {
        // Errors are deliberately ignored.
    }
    
}
