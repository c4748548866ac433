package app.search

import app.search.model.SearchRepository
import com.garrino.education.community.EducationApplication

/** The search repository, over the application's GraphQL client, current section and downloads. */
internal val EducationApplication.searchRepository: SearchRepository
    get() = SearchRepositoryImpl(
        this,
        solbeNixRepositoryLazy.value.graphQLService,
        userConfigRepository,
        authRepository,
    )
