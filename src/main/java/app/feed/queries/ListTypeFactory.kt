package app.feed.queries

import N3.U_2
import N3.u_2
import N3.v_2

object ListTypeFactory {
    // Wraps the given type in a list type.
    fun createListType(type: U_2, name: String, value: String, fieldName: String): v_2 {
        // For example, createListType(StringType.type, ...) yields u_2.a(StringType.type).
        return u_2.a(type)
    }
}
