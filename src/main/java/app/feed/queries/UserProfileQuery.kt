/*
 * Describes the user query as compiled selections. The root user field takes literal client and
 * platform arguments and selects the profile fields, with nested address, situation, newsletters
 * and services objects. The nested lists match UserPatchV2Mutation field for field, so a change to
 * the profile shape has to be made in both files. Each list is declared before the list that nests
 * it, since object properties initialize in textual order.
 */
package app.feed.queries

import app.api.AddressType
import app.api.BooleanType
import app.api.NewslettersType
import app.api.OrientationServiceType
import app.api.ServicesType
import app.api.SituationType
import app.api.StringType
import app.api.UserType
import app.community.tags.CompiledFieldTypeFactory
import app.community.tags.ScalarFieldTypeFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object UserProfileQuery {
    val locationFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("postalCode", StringType.type).build(),
        CompiledField.Builder("city", StringType.type).build(),
        CompiledField.Builder("country", StringType.type).build(),
        CompiledField.Builder("countryCode", StringType.type).build()
    )

    /**
     * specialities and sectors are typed StringType.type.list(), so each holds a list of strings.
     */
    val educationFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("status", StringType.type).build(),
        CompiledField.Builder("level", StringType.type).build(),
        CompiledField.Builder("diploma", StringType.type).build(),
        CompiledField.Builder("specialities", StringType.type.list()).build(),
        CompiledField.Builder("domain", StringType.type).build(),
        CompiledField.Builder("sectors", StringType.type.list()).build(),
        CompiledField.Builder("externalCandidate", BooleanType.type).build()
    )

    val garriNoField: List<CompiledSelection> = listOf(
        CompiledField.Builder("garriNo", BooleanType.type).build()
    )

    /**
     * Orientation targets, reached through services and then orientation.
     */
    val targetFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("targetCity", StringType.type).build(),
        CompiledField.Builder("targetDiploma", StringType.type).build(),
        CompiledField.Builder("targetProfession", StringType.type).build(),
        CompiledField.Builder("typeFormation", StringType.type).build()
    )

    val orientationField: List<CompiledSelection> = listOf(
        CompiledField.Builder("orientation", OrientationServiceType.type).selections(targetFields).build()
    )

    /**
     * email and newsletters take their types from the tags factories, while the other leaf fields
     * use type constants directly.
     */
    val profileFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("email", ScalarFieldTypeFactory.forResponse(StringType.type, "email", "name", "type")).build(),
        CompiledField.Builder("userName", StringType.type).build(),
        CompiledField.Builder("firstName", StringType.type).build(),
        CompiledField.Builder("lastName", StringType.type).build(),
        CompiledField.Builder("phone", StringType.type).build(),
        CompiledField.Builder("userName", StringType.type).build(),
        CompiledField.Builder("address", AddressType.type).selections(locationFields).build(),
        CompiledField.Builder("situation", SituationType.type).selections(educationFields).build(),
        CompiledField.Builder("newsletters", CompiledFieldTypeFactory.compile(NewslettersType.type, "newsletters", "name", "type")).selections(garriNoField).build(),
        CompiledField.Builder("services", ServicesType.type).selections(orientationField).build()
    )

    /**
     * Both arguments are literals rather than variables, so this query needs no variables and
     * always asks for client orientation on platform Android.
     */
    val query: List<CompiledSelection> = listOf(
        CompiledField.Builder("user", UserType.type).arguments(listOf(
                CompiledArgument("client", "orientation"),
                CompiledArgument("platform", "Android")
            )).selections(profileFields).build()
    )
}
