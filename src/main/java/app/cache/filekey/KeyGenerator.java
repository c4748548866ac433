package app.cache.filekey;

import content.PostContentState;

import org.jetbrains.annotations.NotNull;

/**
 * FileKeyGenerator implements this raw and casts its data to File.
 */
public interface KeyGenerator<T> {

    /**
     * Creates a key for the given data.
     *
     * @param data the data that _may_ be used to create the key.
     */
    String createKey(@NotNull T data, @NotNull PostContentState size);
}
