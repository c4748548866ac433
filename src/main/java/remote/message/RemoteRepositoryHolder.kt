package remote.message

/**
 * Holds one RemoteMessageRepository, a read-only reference fixed at construction.
 */
class RemoteRepositoryHolder(val repository: RemoteMessageRepository)
{
    /** The urgent message to show, or null. */
    suspend operator fun invoke(): RemoteMessage? = repository.getRemoteMessage()
}
