/*
 * Delegates to the GraphQL service's subscribe call, without checking any token.
 */
package app.auth.user

internal suspend fun UserRepositoryImpl.deleteAccount() {
        graphQLService.subscribe()
}
