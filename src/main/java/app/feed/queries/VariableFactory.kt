package app.feed.queries

import N3.A_2

object VariableFactory {
    // Builds a variable reference named after the first argument.
    fun createVariable(name: String, value: String, type: String): A_2 {
        // For example, createVariable("postId", "id", "name") yields A_2("postId").
        return A_2(name)
    }
}
