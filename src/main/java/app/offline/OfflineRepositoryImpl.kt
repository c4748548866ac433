package app.offline

/**
 * The offline repository under the name its jobs use: OfflineContentManager is the one
 * implementation.
 */
typealias OfflineRepositoryImpl = OfflineContentManager
