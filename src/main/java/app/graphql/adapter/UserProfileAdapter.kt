/*
 * Converts the user object of the user query. Strings use the built-in adapters, and four nested
 * objects are handed off: address to AddressAdapter2, situation to SituationAdapter, newsletters
 * to NewslettersAdapter and services to OrientationAdapter2. Each is wrapped with obj(false), so
 * the nested adapter handles only the inner fields. fromJson stores each field as its key arrives
 * and builds the User once selectName no longer matches. toJson writes all nine keys in
 * RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.adapter.GarriNoAdapter2 as NewslettersAdapter
import app.community.graphql.UserQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserProfileAdapter : Adapter<UserQuery.User> {
    /**
     * The nine names map to cases 0 through 8 in the when below. Adding a field means adding a
     * name here and a matching branch there.
     */
    val RESPONSE_NAMES = listOf("email", "userName", "firstName", "lastName", "phone", "address", "situation", "newsletters", "services")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserQuery.User {
        var _0_email: String? = null
        var _1_userName: String? = null
        var _2_firstName: String? = null
        var _3_lastName: String? = null
        var _4_phone: String? = null
        var _5_address: UserQuery.Address? = null
        var _6_situation: UserQuery.Situation? = null
        var _7_newsletters: UserQuery.Newsletters? = null
        var _8_services: UserQuery.Services? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _0_email = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _1_userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _2_firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _3_lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _4_phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _5_address = AddressAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                6 -> _6_situation = SituationAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // Unlike the other nested objects, newsletters has no nullable() wrapper, so its
                // result type never holds a null.
                7 -> _7_newsletters = NewslettersAdapter.obj(false).fromJson(reader, customScalarAdapters)
                8 -> _8_services = OrientationAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // email and newsletters are required, so if either key was missing, !! throws a
        // NullPointerException. Every other field may stay null.
        return UserQuery.User(
            email = _0_email!!,
            userName = _1_userName,
            firstName = _2_firstName,
            lastName = _3_lastName,
            phone = _4_phone,
            address = _5_address,
            situation = _6_situation,
            newsletters = _7_newsletters!!,
            services = _8_services
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserQuery.User) {
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("userName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("phone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
        writer.name("address")
        AddressAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.address)
        writer.name("situation")
        SituationAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.situation)
        writer.name("newsletters")
        // Without nullable(), this write path takes a non-null newsletters value, matching the
        // required field on the read side.
        NewslettersAdapter.obj(false).toJson(writer, customScalarAdapters, value.newsletters)
        writer.name("services")
        OrientationAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.services)
    }
}
