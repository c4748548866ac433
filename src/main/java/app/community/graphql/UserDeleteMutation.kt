/*
 * Builds a GraphQL mutation that calls userDelete with no arguments. With no variables, nothing is
 * serialized, and equality and hashing depend only on the class, so any two instances stand for
 * the same request. The reply is parsed through UserDeleteAdapter into Data, whose userDelete
 * value is kept as Any? since the document gives the field no sub-selection.
 */
package app.community.graphql

import app.api.MutationType
import app.feed.queries.UserDeleteSelections
import app.graphql.adapter.UserDeleteAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

class UserDeleteMutation : Mutation<UserDeleteMutation.Data> {
    override fun name(): String = OPERATION_NAME
    override fun id(): String = "6d008aef1ee7b29d7670be8cda9b93b332c91303dc8c4f2c2242ff43155c9853"
    override fun document(): String = OPERATION_DOCUMENT
    /**
     * The body is empty because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override fun adapter(): Adapter<Data> = UserDeleteAdapter.obj(false)

    /**
     * This is rooted at MutationType, whereas the query classes root at QueryRootType.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = MutationType.type)
            .selections(UserDeleteSelections.root)
            .build()
    }

    // No variables, so all instances are equal
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == UserDeleteMutation::class.java

    /**
     * The hash is taken from the class alone so that it agrees with equals, which treats every
     * UserDeleteMutation as equal.
     */
    override fun hashCode(): Int = UserDeleteMutation::class.hashCode()

    data class Data(val userDelete: Any?) : Mutation.Data

    companion object {
         /**
          * These constants are public, unlike those in the query classes, and the operation name
          * UserDelete differs from the class name.
          */
         val OPERATION_NAME = "UserDelete"

         val OPERATION_DOCUMENT = "mutation UserDelete { userDelete }"

    }
}
