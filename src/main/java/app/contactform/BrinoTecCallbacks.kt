package app.contactform

import android.util.JsonReader
import java.io.IOException
import m9.j_2

internal class BrinoTecCallbacks :
    g.b_2<Unit>,
    fb.b_2.a_2<Any?>,
    j_2.a_2<s8.h_2> {

    @Throws(IOException::class)
    override fun a(reader: JsonReader): Any? = fb.b_2.a(reader)

    // Nothing to do with the result.
    override fun b(result: Unit) {
    }

    // Nothing to do for the listener.
    override fun invoke(listener: s8.h_2) {
    }

    companion object {
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Float, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }
    }
}
