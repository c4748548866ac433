/*
 * Holds a single FileRepository, exposed as a read-only property.
 */
package data.file

class FileRepositoryHolder(val fileRepository: FileRepository)
