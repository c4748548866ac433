package solbenix

import content.SolbeNix
import kotlinx.coroutines.flow.Flow

/** The past papers of the view model's subject, after reading the premium flag. */
internal class SolbeNixListLoader(private val viewModel: SolbeNixListViewModel) : suspend () -> Flow<List<SolbeNix>> {
    override suspend fun invoke(): Flow<List<SolbeNix>> = viewModel.loadSolbeNixList()
}

/** The number shown on a paper's card: its year. */
internal val SolbeNix.questionCount: Int? get() = year
