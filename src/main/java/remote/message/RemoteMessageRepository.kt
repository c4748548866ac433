package remote.message

/**
 * The urgent message of the remote file, returned at most once per message version.
 */
interface RemoteMessageRepository {
    suspend fun getRemoteMessage(): RemoteMessage?
}
