/*
 * Wraps an Okio file system and passes each overridden operation to the delegate after a checkPath
 * call that names the function and parameter; checkPath accepts every path. metadataOrNull
 * rebuilds the metadata when it has a symlink target, and sink creates the file's parent
 * directories before opening it. Operations not overridden keep ForwardingFileSystem's behaviour.
 */
package app.filesystem

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink
import okio.Source

class PathCheckingFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {
    override fun delete(path: Path) {
        checkPath(path, "delete", "path")
        super.delete(path)
    }

    override fun list(dir: Path): List<Path> {
        checkPath(dir, "list", "dir")
        return super.list(dir)
    }

    override fun metadataOrNull(path: Path): FileMetadata? {
        checkPath(path, "metadataOrNull", "path")

        // A missing file gives null, and metadata without a symlink target is returned as the
        // delegate gave it; otherwise a new FileMetadata is built from the same field values.
        var base = super.metadataOrNull(path) ?: return null
        val symlinkTarget = base.symlinkTarget ?: return base
        base = FileMetadata(
            isRegularFile = base.isRegularFile,
            isDirectory = base.isDirectory,
            symlinkTarget = symlinkTarget,
            size = base.size,
            createdAtMillis = base.createdAtMillis,
            lastModifiedAtMillis = base.lastModifiedAtMillis,
            lastAccessedAtMillis = base.lastAccessedAtMillis,
            extras = base.extras,
        )
        return base
    }

    override fun openReadOnly(file: Path): FileHandle {
        checkPath(file, "openReadOnly", "file")
        return super.openReadOnly(file)
    }

    override fun sink(file: Path): Sink {
        // Make sure the parent directory exists before writing.
        file.parent?.let { createDirectories(it) }

        checkPath(file, "sink", "file")
        return super.sink(file)
    }

    override fun source(file: Path): Source {
        checkPath(file, "source", "file")
        return super.source(file)
    }

    override fun atomicMove(source: Path, target: Path) {
        // Both ends are checked, source before target, before the move is forwarded.
        checkPath(source, "atomicMove", "source")
        checkPath(target, "atomicMove", "target")
        super.atomicMove(source, target)
    }

    companion object {
        // Every path is accepted as given.
        private fun checkPath(path: Path, functionName: String, parameterName: String) {
        }
    }

    /**
     * Prints the class name around the delegate's own toString.
     */
    override fun toString() = "${this::class.simpleName}($delegate)"
}
