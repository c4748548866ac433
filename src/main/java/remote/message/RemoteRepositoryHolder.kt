package remote.message

/**
 * Holds one RemoteMessageRepository, a read-only reference fixed at construction.
 */
class RemoteRepositoryHolder(val repository: RemoteMessageRepository)
