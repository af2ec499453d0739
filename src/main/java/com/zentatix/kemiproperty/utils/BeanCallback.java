/*
 * Turns an OkGo HTTP response body into an object of the class passed to the constructor, using
 * one shared Gson instance. That Gson carries an adapter factory so JSON null strings are read as
 * empty strings. convertResponse reads the whole body as text and passes it to GsonToBean. The
 * class is abstract, so callers subclass it to handle the parsed result.
 */
package com.zentatix.kemiproperty.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Response;

public abstract class BeanCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;

    private static Gson gson;
    static {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
        }
    }

    public BeanCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // OkHttp's string() reads and consumes the body, so it can be read only once per response.
        String bodyStr = response.body().string();
        return GsonToBean(bodyStr, clazz);
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // 转成bean
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    public static class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            // The null token must be consumed before returning, or the reader would stay on it;
            // {"name":null} thus yields name = "" instead of null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Writing keeps null as JSON null, so reading and writing are not symmetric.
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            // Returning null tells Gson this factory does not handle the type, so every non-String
            // type falls back to Gson's other adapters.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }

}
