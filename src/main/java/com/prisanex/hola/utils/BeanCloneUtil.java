/*
 * clone writes the object graph into an in-memory byte array and reads it back, so every reachable
 * object must be Serializable.
 */
package com.prisanex.hola.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Deep copies through serialization, so that a list handed to another screen is its own.
 */
public final class BeanCloneUtil {
    private BeanCloneUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T clone(Object source) {
        // Null in gives null out, with no stream work.
        if (source == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(source);
            out.close();
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            // Any failure, such as a non-serializable field or a class missing on read, comes out
            // as IllegalArgumentException naming the source's class.
            throw new IllegalArgumentException("not serializable: " + source.getClass(), e);
        }
    }
}
