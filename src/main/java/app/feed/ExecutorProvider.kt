/*
 * Returns the same executor source for any task, and offers two static helpers that append to a
 * StringBuilder and return the builder's whole text.
 */
package app.feed

import callbacks.Consumer
import com.google.firebase.concurrent.ExecutorsRegistrar
import components.ExecutorSupplier
import components.Task
import java.util.concurrent.ScheduledExecutorService

class ExecutorProvider : Consumer, ExecutorSupplier {

    override fun onChanged(value: Any?) {
    }

    override fun provideExecutor(task: Task<*>?): ScheduledExecutorService {
        // The task argument plays no part; every call returns ExecutorsRegistrar.a.get().
        return ExecutorsRegistrar.a.get()
    }

    companion object {
        @JvmStatic
        fun appendInt(builder: StringBuilder, i: Int, s: String?): String {
            // The result is the builder's whole content, not only the appended part: a builder
            // holding "x", with 7 and "y", gives "x7y".
            builder.append(i)
            builder.append(s)
            return builder.toString()
        }

        @JvmStatic
        fun appendList(builder: StringBuilder, list: List<*>?, c: Char): String {
            builder.append(list)
            builder.append(c)
            return builder.toString()
        }
    }
}
