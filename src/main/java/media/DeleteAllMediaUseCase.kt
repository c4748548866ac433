package media

import app.offline.OfflineContentManager

/** Holds the offline content store; the profile deletes every downloaded medium through it. */
class DeleteAllMediaUseCase(val repository: OfflineContentManager)
