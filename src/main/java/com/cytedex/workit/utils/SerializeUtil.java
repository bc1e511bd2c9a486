package com.cytedex.workit.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

/**
 * Turns a list of Serializable items into one Base64 string for the preferences, and back.
 */
class SerializeUtil {

    static String serialize(List<?> list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(list);
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /**
     * An empty string gives null; a string that is no serialized list throws.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> deserialize(String data) throws StreamCorruptedException, IOException {
        if (data == null || data.isEmpty()) {
            return null;
        }
        byte[] raw = Base64.decode(data, Base64.DEFAULT);
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(raw));
        try {
            return (List<T>) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        } finally {
            in.close();
        }
    }
}
