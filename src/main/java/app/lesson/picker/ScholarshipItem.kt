/*
 * Models one pickable entry as an id and a label, with equality and hashing over both fields
 * together.
 */
package app.lesson.picker

import java.io.Serializable

class ScholarshipItem(val id: String, val label: String) : Serializable {
    override fun toString(): String {
        return "ScholarshipItem(id=$id, label=$label)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScholarshipItem) return false

        if (id != other.id) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Uses the same two fields as equals, so equal items always hash alike.
        result = 31 * result + label.hashCode()
        return result
    }
}
