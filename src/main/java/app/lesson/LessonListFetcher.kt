/*
 * Maps each category result from an upstream GraphQL flow into a list of LessonShort items
 * carrying local progress. LessonListFlow wraps the downstream collector in LessonListCollector,
 * which emits one list per upstream value. Each value is cut down to published lessons, and for
 * every remaining lesson the selected class, its section id and the stored lesson status are read.
 * A null category or one with no published lessons yields an empty list.
 */
package app.lesson

import com.garrino.education.community.R
import app.community.graphql.LessonListQuery
import app.api.Status
import app.api.AccessType
import app.course.ContentAuthor
import app.course.LessonShort
import app.mapper.toProgressState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.graphql.adapter.id

internal class LessonListFetcher {
    class LessonListFlow(
        private val upstream: Flow<LessonListQuery.Category?>,
        private val repository: LessonRepositoryImpl,
    ) : Flow<List<LessonShort>> {
        override suspend fun collect(collector: FlowCollector<List<LessonShort>>) {
            upstream.collect(
                LessonListCollector(collector, repository),
            )
        }

        private class LessonListCollector(
            private val collector: FlowCollector<List<LessonShort>>,
            private val repository: LessonRepositoryImpl,
        ) : FlowCollector<LessonListQuery.Category?> {
            /**
             * Runs once per upstream value and always emits exactly one list, possibly empty.
             */
            override suspend fun emit(value: LessonListQuery.Category?) {
                val serverLessons =
                    value?.lessons?.filter {
                        // Null entries and lessons with any status other than PUBLISHED are
                        // removed here, since a null entry's status compares as null.
                        it?.status == Status.PUBLISHED
                    } ?: emptyList()

                val emitValue =
                    serverLessons
                        .map {
                            // The selected class is read once per lesson; with no published
                            // lessons the empty list is emitted without checking the selection,
                            // otherwise a missing selection throws IllegalStateException.
                            val sampleId = repository.userConfigRepository.getSelectedClass() ?: error(
                                repository.context.getString(R.string.sync_toast_no_section_description),
                            )

                            val userDatabase = repository.database.value

                            val sectionId =
                                userDatabase.findOrCreateSectionId(
                                    sampleId.schoolClassId,
                                    sampleId.product.id,
                                )
                            val lessonStatus =
                                userDatabase
                                    .database()
                                    .lessonStatusDao()
                                    .getLessonStatus(
                                        sectionId,
                                        it!!.id,
                                    )

                            LessonShort(
                                id = it.id,
                                title = it.title,
                                progress = lessonStatus?.status.toProgressState(),
                                isPremiumAccess = it.accessType == AccessType.PREMIUM,
                                author =
                                    it.author?.let { author ->
                                        author.userName?.let {
                                            // A blank or missing user name gives the lesson no
                                            // author.
                                            if (it.isNotBlank()) {
                                                ContentAuthor(
                                                    name = it,
                                                    avatarUrl = author.avatar,
                                                    verified = author.verified,
                                                )
                                            } else {
                                                null
                                            }
                                        }
                                    },
                            )
                        }
                collector.emit(emitValue)
            }
        }
    }
}
