package data.trainingpaper

import app.search.model.SearchViewItem
import content.SolbeNix
import kotlinx.coroutines.flow.Flow

/**
 * Past papers (training papers) of a subject: the list of a category's papers, whether a subject
 * has any, and one paper opened as a downloaded PDF or as a lesson.
 */
interface TrainingPaperRepository {

    suspend fun getPaperSummaries(categoryId: String): Flow<List<SolbeNix>>

    suspend fun checkIfSubjectHasTrainingPapers(subjectId: String): Boolean

    suspend fun getSolbeNix(paperId: String): SearchViewItem
}
