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
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection as y_2
import com.apollographql.apollo3.api.notNull

/**
 * Properties initialize in declaration order. Each list must stay above any list that nests it, or
 * the parent would capture null. The chain runs targetFields, then orientationField, then
 * profileFields, then mutation.
 */
object UserPatchV2Mutation {
    val locationFields: List<y_2> = listOf(
        s_2("postalCode", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("city", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("country", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("countryCode", StringType.type, null, emptyList(), emptyList(), emptyList())
    )

    /**
     * Only specialities and sectors wrap StringType with u_2.a. The other entries take the plain
     * type.
     */
    val educationFields: List<y_2> = listOf(
        s_2("status", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("level", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("diploma", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("specialities", StringType.type.list(), null, emptyList(), emptyList(), emptyList()),
        s_2("domain", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("sectors", StringType.type.list(), null, emptyList(), emptyList(), emptyList()),
        s_2("externalCandidate", BooleanType.type, null, emptyList(), emptyList(), emptyList())
    )

    val garriNoField: List<y_2> = listOf(
        s_2("garriNo", BooleanType.type, null, emptyList(), emptyList(), emptyList())
    )

    val targetFields: List<y_2> = listOf(
        s_2("targetCity", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("targetDiploma", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("targetProfession", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("typeFormation", StringType.type, null, emptyList(), emptyList(), emptyList())
    )

    /**
     * The orientation entry nests targetFields and is itself nested under services in
     * profileFields.
     */
    val orientationField: List<y_2> = listOf(
        s_2("orientation", OrientationServiceType.type, null, emptyList(), emptyList(), targetFields)
    )

    /**
     * Only email and newsletters get their type through a factory. All the other entries pass the
     * api type directly.
     */
    val profileFields: List<y_2> = listOf(
        s_2(
            "email",
            ScalarFieldTypeFactory.forResponse(StringType.type, "email", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        s_2("userName", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("firstName", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("lastName", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2("phone", StringType.type, null, emptyList(), emptyList(), emptyList()),
        s_2(
            "address",
            AddressType.type,
            null,
            emptyList(),
            emptyList(),
            locationFields
        ),
        s_2(
            "situation",
            SituationType.type,
            null,
            emptyList(),
            emptyList(),
            educationFields
        ),
        s_2(
            "newsletters",
            CompiledFieldTypeFactory.compile(NewslettersType.type, "newsletters", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            garriNoField
        ),
        s_2(
            "services",
            ServicesType.type,
            null,
            emptyList(),
            emptyList(),
            orientationField
        )
    )

    /**
     * The input entry references the variable input built by VariableFactory. The string
     * orientation is paired with client.
     */
    val mutation: List<y_2> = listOf(
        s_2(
            "userPatchv2",
            UserType.type,
            null,
            emptyList(),
            listOf(
                q_2("orientation", "client"),
                q_2(
                    VariableFactory.createVariable("input", "input", "name"),
                    "input"
                )
            ),
            profileFields
        )
    )
}
