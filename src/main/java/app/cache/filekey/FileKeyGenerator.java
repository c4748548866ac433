/*
 * Builds a cache key from a File's path, optionally adding ':' and its last-modified time, so an
 * edited file gets a new key.
 */
package app.cache.filekey;

import content.PostContentState;

import java.io.File;

public final class FileKeyGenerator implements KeyGenerator {

    /** When true, the key also carries the file's last-modified time. */
    public final boolean includeModified;

    public FileKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String createKey(Object o, PostContentState postContentState) {
        // Any argument that is not a File throws ClassCastException. The second argument is never
        // read. For example, "/a/b.png" modified at 1000 gives "/a/b.png:1000".
        File file = (File) o;
        return includeModified ? file.getPath() + ":" + file.lastModified() : file.getPath();
    }
}
