/*
 * Defines an Apollo GraphQL query with no variables that fetches two trees: statuses nesting
 * levels, diplomas and specialities, and domains nesting sectors. The nested data classes mirror
 * the selection set in document(). rootField() builds its selections from
 * SituationConstraintQueries.root, and adapter() passes response parsing to ConstraintsAdapter.
 * Equality is by class alone, so all instances are equal.
 */
package app.community.graphql

import app.api.QueryRootType
import app.feed.queries.SituationConstraintQueries
import app.graphql.adapter.ConstraintsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class SituationConstraintsQuery : Query<SituationConstraintsQuery.Data> {

    /**
     * Nullable, so callers must handle a response where the root field is null.
     */
    data class Data(
        val situationConstraintsv2: SituationConstraintsv2?,
    ) : Query.Data

    data class SituationConstraintsv2(
        val statuses: List<Status>,
        val domains: List<Domain>,
    )

    data class Domain(
        val slug: String,
        val label: String,
        val sectors: List<Sector>,
    )
    {
        typealias Sector = SituationConstraintsQuery.Sector
    }

    data class Sector(
        val slug: String,
        val label: String,
    )

    data class Status(
        val slug: String,
        val label: String,
        val levels: List<Level>,
    )

    data class Level(
        val slug: String,
        val label: String,
        val diplomas: List<Diploma>,
    )

    /**
     * Unlike the other lists, specialities is nullable, so a diploma may arrive with no list at
     * all.
     */
    data class Diploma(
        val slug: String,
        val label: String,
        val specialities: List<Speciality>?,
    )
    {
        typealias Speciality = SituationConstraintsQuery.Speciality
    }

    data class Speciality(
        val slug: String,
        val label: String,
    )

    override fun document(): String {
        /**
         * The version argument is a literal, which is why no variables are sent; this text must
         * match the data classes and rootField() selections.
         */
        return "query SituationConstraintsQuery { situationConstraintsv2(version: \"v3\") { statuses { slug label levels { slug label diplomas { slug label specialities { slug label } } } } domains { slug label sectors { slug label } } } }"
    }

    override fun equals(other: Any?): Boolean {
        // Only the class is compared, since the query holds no per-instance state.
        return other != null && other.javaClass == SituationConstraintsQuery::class.java
    }

    override fun hashCode(): Int {
        return SituationConstraintsQuery::class.hashCode()
    }

    override fun name(): String {
        return "SituationConstraintsQuery"
    }

    override fun id(): String {
        return "b45cecb91ef7ffaf1392359020b77dcd105be22e031bb782194dffc85e16d070"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = QueryRootType.type)
            .selections(selections = SituationConstraintQueries.root).build()
    }

    /**
     * Writes nothing because the document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
    }

    override fun adapter(): Adapter<Data> {
        return ConstraintsAdapter.obj()
    }
}
