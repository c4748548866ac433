/*
 * Describes a GraphQL query with no variables that reads the current user's profile, address,
 * situation, newsletter flag and orientation service settings. Apollo takes the query text from
 * document() and the compiled selections from a shared profile definition. It parses the reply
 * through a separate adapter into the nested data classes under UserData, so all of these must
 * agree on field names and nesting.
 */
package app.community.graphql

import app.graphql.adapter.UserWrapperAdapter2
import app.api.QueryRootType
import app.feed.queries.UserProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class UserQuery : Query<UserQuery.UserData> {
    override fun name(): String = "UserQuery"
    override fun id(): String =
        "728c23c22820839af116016f779d5958377917b5e72eaa8f0b632a3ba86a801d"
    /**
     * client and platform are fixed inside the query text, which is why no variables are
     * serialized.
     */
    override fun document(): String =
        "query UserQuery { user(client: \"orientation\", platform: Android) { email userName firstName lastName phone userName address { postalCode city country countryCode } situation { status level diploma specialities domain sectors externalCandidate } newsletters { garriNo } services { orientation { targetCity targetDiploma targetProfession typeFormation } } } }"
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryRootType.type,
    ).selections(
        selections = UserProfileQuery.query,
    ).build()

    override fun adapter(): Adapter<UserData> =
        UserWrapperAdapter2.obj(false)

    /**
     * Left empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }
    data class UserData(val user: User?) : Query.Data {
        // Printed under the GraphQL response type's name
        override fun toString(): String = "Data(user=$user)"
    }

    /**
     * email and newsletters are the only non-nullable members, so the adapter needs both present
     * to build a user.
     */
    data class User(
        val email: String,
        val userName: String?,
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val address: Address?,
        val situation: Situation?,
        val newsletters: Newsletters,
        val services: Services?,
    )

    data class Address(
        val postalCode: String?,
        val city: String?,
        val country: String?,
        val countryCode: String?,
    )

    data class Situation(
        val status: String?,
        val level: String?,
        val diploma: String?,
        val specialities: List<String?>?,
        val domain: String?,
        val sectors: List<String?>?,
        val externalCandidate: Boolean?,
    )

    data class Newsletters(val garriNo: Boolean?)

    data class Services(val orientation: Orientation?)

    data class Orientation(
        val targetCity: String?,
        val targetDiploma: String?,
        val targetProfession: String?,
        val typeFormation: String?,
    )

    /**
     * The query carries no state, so every instance equals every other instance of exactly this
     * class, and subclass instances compare unequal.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == UserQuery::class

    /**
     * Constant for the class, matching equals so that equal instances share a hash.
     */
    override fun hashCode(): Int = UserQuery::class.hashCode()
}
