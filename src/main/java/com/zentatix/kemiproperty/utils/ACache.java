/*
 * Stores strings as files, one per key, in one directory under the app's cache dir, with an expiry
 * timestamp written ahead of each value. get returns one shared instance per directory path, and
 * writes and reads are serialized on that instance. put builds the header and writeBytes writes
 * it. readBytes loads the whole file back, and getAsString splits off the header, deletes the file
 * if it has expired and returns the rest.
 */
package com.zentatix.kemiproperty.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的文件缓存：每个 key 一个文件，放在应用缓存目录的 ACache 文件夹下。
 * 字符串可带保存时长（秒），过期后读出为 null；图片以 PNG 保存。
 */
public class ACache {

    /**
     * Keyed by absolute directory path, so repeated get calls with the same context share one
     * instance and its lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * 保存字符串，不过期
     */
    public void put(String key, String value) {
        put(key, value, -1);
    }

    /**
     * 保存字符串，saveTime 秒后过期（小于等于 0 表示不过期）；value 为 null 时删除
     */
    public void put(String key, String value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        // Example: saveTime 60 gives now plus 60000 ms. Multiplying by 1000L keeps a large
        // saveTime from overflowing int. saveTime 0 or below stores 0, which getAsString treats as
        // never expiring.
        long expire = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        // The file holds the decimal expiry, a newline, then the value; a value "abc" with no
        // expiry is written as "0\nabc".
        writeBytes(key, (expire + "\n" + value).getBytes(UTF8));
    }

    /**
     * 读取字符串，不存在或已过期返回 null
     */
    public String getAsString(String key) {
        byte[] data = readBytes(key);
        if (data == null) {
            return null;
        }
        String text = new String(data, UTF8);
        // Only the first newline splits header from value, so values may contain newlines.
        int index = text.indexOf('\n');
        // A file with no header or an unparseable one reads as null and is left on disk.
        if (index < 0) {
            return null;
        }
        long expire;
        try {
            expire = Long.parseLong(text.substring(0, index));
        } catch (NumberFormatException e) {
            return null;
        }
        // An expired entry is deleted on read, so the next read finds no file.
        if (expire > 0 && System.currentTimeMillis() > expire) {
            remove(key);
            return null;
        }
        return text.substring(index + 1);
    }

    public boolean remove(String key) {
        // Returns false when no file existed or the delete failed.
        return newFile(key).delete();
    }

    private File newFile(String key) {
        // The file name is the key's hashCode in decimal; "abc" maps to file 96354, and a null key
        // is hashed as the text "null".
        return new File(cacheDir, String.valueOf(String.valueOf(key).hashCode()));
    }

    private synchronized void writeBytes(String key, byte[] data) {
        // Recreates the directory in case it was removed after the constructor ran.
        cacheDir.mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(newFile(key));
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when the write throws.
            close(out);
        }
    }

    private synchronized byte[] readBytes(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads in 4 KB chunks until end of stream, so files of any size come back whole.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
