package app.search

import app.search.model.SearchRepository
import com.garrino.education.community.EducationApplication
import offline.OfflineContentRepository

/** The search repository, over the application's GraphQL client and current section. */
internal val EducationApplication.searchRepository: SearchRepository
    get() = SearchRepositoryImpl(
        this,
        solbeNixRepositoryLazy.value.graphQLService,
        userConfigRepository,
        OfflineContentRepository(this),
    )
