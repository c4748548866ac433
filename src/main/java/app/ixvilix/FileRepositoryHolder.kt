/*
 * Holds a FileRepository and exposes it as a public property.
 */
package app.ixvilix

import data.file.FileRepository

class FileRepositoryHolder(val fileRepository: FileRepository) {

}
