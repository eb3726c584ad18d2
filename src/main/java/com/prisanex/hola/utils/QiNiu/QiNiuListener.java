/*
 * Callback receiving the storage key of a successful upload.
 */
package com.prisanex.hola.utils.QiNiu;

public interface QiNiuListener {
    void onComplete(String key);
}
