package com.prisanex.hola.utils.luban;

/**
 * Maps a source path to a file name only, not a full path.
 */
public interface OnRenameListener {
    /**
     * Returns the file name to use for the given path
     *
     * @param filePath path
     * @return file name
     */
    String rename(String filePath);
}
