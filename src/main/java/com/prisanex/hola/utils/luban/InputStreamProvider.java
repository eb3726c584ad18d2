/*
 * Opens an input stream for a source and reports its path.
 */
package com.prisanex.hola.utils.luban;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamProvider {

    InputStream open() throws IOException;

    String getPath();
}
