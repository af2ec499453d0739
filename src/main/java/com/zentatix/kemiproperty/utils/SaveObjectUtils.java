/*
 * Reads one Java-serialized object back from a file in the app's private files directory, opened
 * through the application's stored context. Any failure, such as a missing file, corrupt data, or
 * a changed class, is only printed, and the method then returns null.
 */
package com.zentatix.kemiproperty.utils;

import com.zentatix.kemiproperty.app.KeMiPropertyApplication;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class SaveObjectUtils implements Serializable {

    public static Object getAccObject(String fileName) {

        FileInputStream inputStream = null;
        Object object = null;
        ObjectInputStream objectInputStream = null;
        try {
            // openFileInput takes a bare file name, not a path; a missing file throws
            // FileNotFoundException, which is caught below and leaves object null.
            inputStream = KeMiPropertyApplication.applicationContext
                    .openFileInput(fileName);
            objectInputStream = new ObjectInputStream(inputStream);
            // The result is an untyped Object, so callers must cast it and check it for null.
            object = objectInputStream.readObject();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not stop the
            // other from closing.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return object;
    }

}
