package app.community.graphql

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The training papers of a category: the cached pages first, then the network pages (solbeNixListFetch).
 */
internal fun GraphqlApiClient.getSolbeNixList(categoryId: String): Flow<List<SolbeNixListQuery.Data1>> =
    flow { solbeNixListFetch(this, this@getSolbeNixList, categoryId) }
