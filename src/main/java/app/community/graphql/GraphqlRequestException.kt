package app.community.graphql

/** The backend answered a GraphQL request with errors; the message is the first error's. */
class GraphqlRequestException(message: String?) : Exception(message)

/** The backend refused the request because the user is a subscriber. */
class SubscribedUserException : Exception()

/** The backend refused a user name that another user already has. */
class DuplicateUserNameException : Exception()
