/*
 * The caller's UserPatchInput goes through UserInputAdapter into the single input variable. The
 * reply is decoded by UserPatchAdapter into Data, and rootField draws its cache selections from
 * UserPatchV2Mutation.mutation on the mutation root. The nested data classes follow the shape of
 * the selection set in document(): one class per object field.
 */
package app.community.graphql

import app.api.MutationType
import app.api.UserPatchInput
import app.feed.queries.UserPatchV2Mutation
import app.graphql.adapter.UserPatchAdapter
// The user fields that the mutation answers with are those of UserQuery, read by its adapters.
import app.community.graphql.UserQuery
import adapters.UserInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// Sends new profile values and selects back the updated user.
// The `client` argument is inlined in the document as "orientation".
data class UserPatchMutation(
    val input: UserPatchInput,
) : Mutation<UserPatchMutation.Data> {
    /**
     * Root is MutationType rather than a query root, so the cache normalizes this reply as a
     * mutation result.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type)
            .selections(UserPatchV2Mutation.mutation)
            .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("input")
        // The whole UserPatchInput is written as one JSON object under input. Its fields go out as
        // the input adapter renders them.
        UserInputAdapter.obj(false).toJson(
            writer,
            customScalarAdapters,
            input,
        )
    }

    override fun adapter(): Adapter<Data> = UserPatchAdapter.obj(false)

    /**
     * Persisted-query id tied to the exact text of document(), so any change to the selection
     * needs a matching id.
     */
    override fun id(): String = "3ef749380bea0d422fdd35a2b667ba7abeb3ffb982b3fa843f8bc94bd0903f88"

    /**
     * Each field selected here has a same-named property in UserPatchv2 or one of its nested
     * classes, so adding a field means editing both.
     */
    override fun document(): String = "mutation UserPatchMutation(\$input: UserPatchInput!) { userPatchv2(input: \$input, client: \"orientation\") { email userName firstName lastName phone address { postalCode city country countryCode } situation { status level diploma specialities domain sectors externalCandidate } newsletters { garriNo } services { orientation { targetCity targetDiploma targetProfession typeFormation } } } }"

    override fun name(): String = "UserPatchMutation"

    data class Data(
        val userPatchv2: UserPatchv2?,
    ) : Mutation.Data

    /**
     * email and newsletters are non-null, so a reply lacking either cannot build this class.
     * situation and services use UserQuery's types, not the nested ones below.
     */
    data class UserPatchv2(
        val email: String,
        val userName: String?,
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val address: Address?,
        val situation: UserQuery.Situation?,
        val newsletters: Newsletters,
        val services: UserQuery.Services?,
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
        val specialities: List<String>?,
        val domain: String?,
        val sectors: List<String>?,
        val externalCandidate: Boolean?,
    )

    /**
     * garriNo is the only newsletter flag selected.
     */
    data class Newsletters(
        val garriNo: Boolean?,
    )

    data class Services(
        val orientation: Orientation?,
    )

    /**
     * Holds the four fields selected under services.orientation, all of them nullable.
     */
    data class Orientation(
        val targetCity: String?,
        val targetDiploma: String?,
        val targetProfession: String?,
        val typeFormation: String?,
    )
}
