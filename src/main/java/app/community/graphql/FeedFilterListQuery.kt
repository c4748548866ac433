/*
 * Fetches the feed filter facets in one GraphQL query that takes no variables, and models the
 * reply as nested result classes. The reply reaches Data as postFacets, whose data list holds one
 * Data1 per facet entry. Each Data1 carries __typename and six nullable slots, one for each inline
 * fragment in document(). Every result class compares and hashes all of its fields, so a refetched
 * reply with the same content equals the earlier one. The typealiases at the end give other names
 * to the same classes.
 */
package app.community.graphql

import app.graphql.adapter.PostFacetsAdapter
import app.api.ItemKind
import app.api.ItemType
import app.api.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.feed.queries.postFacetsSelections

class FeedFilterListQuery : Query<FeedFilterListQuery.Data> {

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type)
            .selections(postFacetsSelections)
            .build()

    /**
     * The query declares no variables, so nothing is written; the body is empty only because the
     * Query interface requires the method.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<Data> = PostFacetsAdapter.obj(false)


    override fun id(): String = "12f0a78dd2ada258d6ec86195e02e6baa62a0a7c7d54722a212d2eb6807f73ff"

    override fun name() = "FeedFilterListQuery"

    /**
     * Any two instances are equal because the query carries no state, and hashCode() returns the
     * class hash to match, so all instances collapse into one key in a map or set.
     */
    override fun equals(other: Any?) = other != null && other::class == FeedFilterListQuery::class

    /**
     * A single facet entry from postFacets.data; a fragment whose type condition does not apply
     * brings no fields into the reply, which is why each On* slot is nullable.
     */
    class Data1(
            val __typename: String,
            val onPostHasResponseFacet: OnPostHasResponseFacet?,
            val onPostTypeFacet: OnPostTypeFacet?,
            val onPostSectorFacet: OnPostSectorFacet?,
            val onPostSubjectFacet: OnPostSubjectFacet?,
            val onPostLevelFacet: OnPostLevelFacet?,
            val onPostOrientationFacet: OnPostOrientationFacet?) {
        /**
         * Null slots compare equal only to null, so two entries of the same __typename match only
         * when they have the same filled slots with equal contents.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data1) return false
            if (__typename != other.__typename) return false
            if (onPostHasResponseFacet != other.onPostHasResponseFacet) return false
            if (onPostTypeFacet != other.onPostTypeFacet) return false
            if (onPostSectorFacet != other.onPostSectorFacet) return false
            if (onPostSubjectFacet != other.onPostSubjectFacet) return false
            if (onPostLevelFacet != other.onPostLevelFacet) return false
            return onPostOrientationFacet == other.onPostOrientationFacet
        }

        /**
         * Folds fields in declaration order with multiplier 31, and a null slot adds 0; with
         * typename hash h and every slot null, the result is h * 31^6, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onPostHasResponseFacet?.hashCode() ?: 0)
            result = 31 * result + (onPostTypeFacet?.hashCode() ?: 0)
            result = 31 * result + (onPostSectorFacet?.hashCode() ?: 0)
            result = 31 * result + (onPostSubjectFacet?.hashCode() ?: 0)
            result = 31 * result + (onPostLevelFacet?.hashCode() ?: 0)
            result = 31 * result + (onPostOrientationFacet?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data1(__typename=$__typename, onPostHasResponseFacet=$onPostHasResponseFacet, onPostTypeFacet=$onPostTypeFacet, onPostSectorFacet=$onPostSectorFacet, onPostSubjectFacet=$onPostSubjectFacet, onPostLevelFacet=$onPostLevelFacet, onPostOrientationFacet=$onPostOrientationFacet)"
        }
    }

    /**
     * Among the facets, only this one carries an ItemType, alongside the shared id, label and
     * kind.
     */
    class OnPostTypeFacet(
            val id: String,
            val label: String,
            val kind: ItemKind,
            val type: ItemType) {
        /**
         * Checks type before kind, the reverse of the constructor order; the order changes only
         * which mismatch ends the check first, not the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPostTypeFacet) return false
            if (id != other.id) return false
            if (label != other.label) return false
            if (type != other.type) return false
            return kind == other.kind
        }

        /**
         * Uses the same fields as equals(), so equal objects always get equal hashes whatever the
         * fold order.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + kind.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnPostTypeFacet(id=$id, label=$label, type=$type, kind=$kind)"
        }
    }

    /**
     * The list keeps reply order, and list equality requires matching entries in the same
     * positions, so the same facets in a different order give unequal wrappers.
     */
    class PostFacets(val data: List<Data1>) {
        typealias Data = Data1

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostFacets) return false
            return data == other.data
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "PostFacets(data=$data)"
        }
    }

    /**
     * OnPostSubjectFacet, OnPostSectorFacet and OnPostLevelFacet share this shape but are separate
     * classes, and each equals() checks its own class, so facets of different classes never
     * compare equal even with identical fields.
     */
    class OnPostOrientationFacet(val id: String, val label: String, val kind: ItemKind) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPostOrientationFacet) return false
            if (id != other.id) return false
            if (label != other.label) return false
            return kind == other.kind
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + kind.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnPostOrientationFacet(id=$id, label=$label, kind=$kind)"
        }
    }

    /**
     * Top-level result returned by the query; postFacets is declared non-null.
     */
    class Data(val postFacets: PostFacets) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return postFacets == other.postFacets
        }

        override fun hashCode(): Int {
            return postFacets.hashCode()
        }

        override fun toString(): String {
            return "Data(postFacets=$postFacets)"
        }
    }

    /**
     * hasResponse is part of both equals() and hashCode(), so two entries that differ only in this
     * flag are distinct.
     */
    class OnPostHasResponseFacet(
            val id: String,
            val label: String,
            val hasResponse: Boolean,
            val kind: ItemKind) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPostHasResponseFacet) return false
            if (id != other.id) return false
            if (label != other.label) return false
            if (hasResponse != other.hasResponse) return false
            return kind == other.kind
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + label.hashCode()
            // Boolean.hashCode() gives 1231 for true and 1237 for false, so the flag always
            // changes the hash.
            result = 31 * result + hasResponse.hashCode()
            result = 31 * result + kind.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnPostHasResponseFacet(id=$id, label=$label, hasResponse=$hasResponse, kind=$kind)"
        }
    }

    class OnPostSubjectFacet(val id: String, val label: String, val kind: ItemKind) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPostSubjectFacet) return false
            if (id != other.id) return false
            if (label != other.label) return false
            return kind == other.kind
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + kind.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnPostSubjectFacet(id=$id, label=$label, kind=$kind)"
        }
    }

    class OnPostSectorFacet(val id: String, val label: String, val kind: ItemKind) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPostSectorFacet) return false
            if (id != other.id) return false
            if (label != other.label) return false
            return kind == other.kind
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + kind.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnPostSectorFacet(id=$id, label=$label, kind=$kind)"
        }
    }

    /**
     * Same comparison rules as the other id/label/kind facets, limited to instances of this class.
     */
    class OnPostLevelFacet(val id: String, val label: String, val kind: ItemKind) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPostLevelFacet) return false
            if (id != other.id) return false
            if (label != other.label) return false
            return kind == other.kind
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + kind.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnPostLevelFacet(id=$id, label=$label, kind=$kind)"
        }
    }


    /**
     * Must stay aligned with Data1: each fragment here matches one On* slot, every fragment asks
     * for id, label and kind, and two of them add hasResponse and type.
     */
    override fun document(): String
            // language=GraphQL
            = "query FeedFilterListQuery { postFacets { data { __typename ... on PostHasResponseFacet { id label hasResponse kind } ... on PostTypeFacet { id label type kind } ... on PostSectorFacet { id label kind } ... on PostSubjectFacet { id label kind } ... on PostLevelFacet { id label kind } ... on PostOrientationFacet { id label kind } } } }" // Request document

    /**
     * A constant hash keeps the rule that equal objects hash equally, given that equals() treats
     * every instance as equal.
     */
    override fun hashCode() = FeedFilterListQuery::class.hashCode()


    /**
     * These aliases rename the existing classes; PostTypeId and TypeFacet, for example, are both
     * OnPostTypeFacet, so values pass between them with no conversion.
     */
    typealias FeedData = Data
    typealias FeedFacetItem = Data1
    typealias TypeFacet = OnPostTypeFacet
    typealias PostTypeId = OnPostTypeFacet
    typealias SectorFacet = OnPostSectorFacet
    typealias PostSectorId = OnPostSectorFacet
    typealias SubjectFacet = OnPostSubjectFacet
    typealias PostSubjectId = OnPostSubjectFacet
    typealias LevelFacet = OnPostLevelFacet
    typealias PostLevelId = OnPostLevelFacet
    typealias OrientationFacet = OnPostOrientationFacet
    typealias HasResponseFacet = OnPostHasResponseFacet
}
