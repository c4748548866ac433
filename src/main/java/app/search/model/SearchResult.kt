/*
 * Models a search hit as a sealed class with three variants sharing id, title, tags and an enabled
 * flag. Equality and hashing are written out by hand over those fields. ProgressResult adds its
 * own fields and implements QuizProgress, so a hit can be opened as a quiz.
 */
package app.search.model

import app.course.DownloadProgress
import quiz.QuizProgress

sealed class SearchResult(val id: String, val title: String, val tags: List<String>, val enabled: Boolean) {

    /** enabled marks premium content: a free user sees the result locked. */
    val isPremium: Boolean get() = enabled

    override fun equals(other: Any?): Boolean {
        return other is SearchResult && id == other.id && title == other.title && tags == other.tags &&
                enabled == other.enabled
    }

    /**
     * Folds in the fields in the same order that equals checks them, multiplying by 31 at each
     * step, so equal results hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + tags.hashCode()
        return 31 * result + enabled.hashCode()
    }

    class ListResult(
            id: String,
            title: String,
            tags: List<String>,
            enabled: Boolean
    ) : SearchResult(id, title, tags, enabled)

    class SimpleResult(
            id: String,
            title: String,
            tags: List<String>,
            enabled: Boolean
    ) : SearchResult(id, title, tags, enabled)

    /**
     * Always passes enabled as false, so isPremium and isPremiumAccess are false for every
     * progress hit.
     */
    class ProgressResult(
        id: String,
        title: String,
        tags: List<String>,
        override val progress: DownloadProgress,
        override val subtitle: String?,
        override val isCompleted: Boolean,
        override val isHidden: Boolean
    ) : SearchResult(id, title, tags, false),
        QuizProgress {
        override val thumbnailUrl: String? = null

        /** As a quiz to open: a search result carries no resume point, category or download. */
        override val isPremiumAccess: Boolean get() = isPremium
        override val currentExerciseId: String? get() = null
        /**
         * True for every progress value other than READY.
         */
        override val hasUserAnswers: Boolean get() = progress != DownloadProgress.READY
        override val categoryId: String? get() = null
        /**
         * Mutable and left out of equals and hashCode, so changing it never changes equality.
         */
        override var isDownloaded: Boolean = false

        /**
         * super.equals already compares id, title, tags and enabled; this check adds the progress
         * fields.
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other) && other is ProgressResult && progress === other.progress &&
                    subtitle == other.subtitle && isCompleted == other.isCompleted &&
                    thumbnailUrl == other.thumbnailUrl && isHidden == other.isHidden
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + progress.hashCode()
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + isCompleted.hashCode()
            result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
            return 31 * result + isHidden.hashCode()
        }
    }
}
