/*
 * Wraps one FileRepository and exposes it as a read-only property.
 */
package app.repositories

import data.file.FileRepository

class FileRepositoryHolder(val fileRepository: FileRepository)
