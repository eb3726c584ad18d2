/*
 * Decides for each file path whether that file gets compressed.
 */
package com.prisanex.hola.utils.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
