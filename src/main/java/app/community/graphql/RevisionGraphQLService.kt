package app.community.graphql

/** The GraphQL client under the name its helper functions and continuations were written against. */
typealias RevisionGraphQLService = GraphqlApiClient
