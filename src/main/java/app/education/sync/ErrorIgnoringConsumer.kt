/*
 * An RxJava error consumer that drops every Throwable, so a subscription using it neither logs nor
 * rethrows errors.
 */
package app.education.sync

import io.reactivex.rxjava3.functions.Consumer

class ErrorIgnoringConsumer<T> : Consumer<Throwable> {
    
    override fun accept(e: Throwable) {
        // Errors are deliberately ignored.
    }
    
}
