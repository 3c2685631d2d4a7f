/*
 * Gives Gson lenient readers for primitive int, long and float fields and for String. A JSON null
 * becomes 0 or an empty string instead of failing, and a number sent as quoted text is parsed. The
 * factory's create method checks the requested raw type and hands out a fresh adapter for the four
 * matching types. Each adapter's read method delegates to a helper that peeks at the next token
 * before reading. Writing passes the value straight to the JsonWriter unchanged.
 */
package com.shopping.shenzhen.module.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient adapters for int, long, float and String: JSON null becomes 0 or "",
 * and numbers sent as strings are parsed (unparseable ones become 0).
 */
public class PrimitiveTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The comparisons use Integer.TYPE, Long.TYPE and Float.TYPE, which are the primitive int,
        // long and float classes. Fields declared as boxed Integer, Long or Float therefore do not
        // match here and keep Gson's usual handling.
        Class<? super T> rawType = type.getRawType();
        if (rawType == Integer.TYPE) {

            return (TypeAdapter<T>) new IntegerTypeAdapter();
        }
        if (rawType == Long.TYPE) {

            return (TypeAdapter<T>) new LongTypeAdapter();
        }
        if (rawType == Float.TYPE) {

            return (TypeAdapter<T>) new FloatTypeAdapter();
        }
        if (rawType == String.class) {

            return (TypeAdapter<T>) new StringTypeAdapter();
        }
        // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
        // next registered factory.
        return null;
    }

    static class StringTypeAdapter extends TypeAdapter<String> {

        @Override
        public String read(JsonReader reader) throws IOException {
            return readString(reader);
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            writeString(writer, value);
        }

        public void writeString(JsonWriter writer, String value) throws IOException {
            writer.value(value);
        }

        public String readString(JsonReader in) throws IOException {
            // The null token must be consumed with nextNull before returning. Otherwise the reader
            // would still sit on it and the next read of the enclosing object would fail.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            }
            // nextString also accepts a number token and returns its text, so 12 becomes "12".
            return in.nextString();
        }
    }
    static class FloatTypeAdapter extends TypeAdapter<Float> {
        @Override
        public Float read(JsonReader reader) throws IOException {
            return readFloat(reader);
        }

        @Override
        public void write(JsonWriter writer, Float value) throws IOException {
            writeFloat(writer, value);
        }

        public void writeFloat(JsonWriter writer, Float value) throws IOException {
            writer.value(value);
        }

        public Float readFloat(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0f;
            }
            // Quoted numbers are parsed, and any parse failure maps to 0. For example, "2.5" gives
            // 2.5f, while "abc" or "" gives 0f.
            if (in.peek() == JsonToken.STRING) {
                try {
                    return Float.parseFloat(in.nextString());
                } catch (Exception e) {
                    return 0f;
                }
            }
            // Unquoted numbers are read as double and then narrowed to float, so digits beyond
            // float precision are dropped.
            return (float) in.nextDouble();
        }
    }
    static class LongTypeAdapter extends TypeAdapter<Long> {
        @Override
        public Long read(JsonReader reader) throws IOException {
            return readLong(reader);
        }

        @Override
        public void write(JsonWriter writer, Long value) throws IOException {
            writeLong(writer, value);
        }

        public void writeLong(JsonWriter writer, Long value) throws IOException {
            writer.value(value);
        }

        public Long readLong(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0L;
            }
            // For example, "42" gives 42L, while "4.2" or "" fails parseLong and gives 0L.
            if (in.peek() == JsonToken.STRING) {
                try {
                    return Long.parseLong(in.nextString());
                } catch (Exception e) {
                    return 0L;
                }
            }
            // Unquoted numbers go straight to nextLong, and anything it throws propagates to Gson
            // uncaught.
            return in.nextLong();
        }
    }
    static class IntegerTypeAdapter extends TypeAdapter<Integer> {

        @Override
        public Integer read(JsonReader reader) throws IOException {
            return readInteger(reader);
        }

        @Override
        public void write(JsonWriter writer, Integer value) throws IOException {
            writeInteger(writer, value);
        }

        public void writeInteger(JsonWriter writer, Integer value) throws IOException {
            writer.value(value);
        }

        public Integer readInteger(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0;
            }
            // Only whole-number text parses. "7" gives 7, but "7.0" fails parseInt and gives 0, as
            // does text beyond int's range such as "3000000000".
            if (in.peek() == JsonToken.STRING) {
                try {
                    return Integer.parseInt(in.nextString());
                } catch (Exception e) {
                    return 0;
                }
            }
            // Unlike quoted values, an exception from nextInt is not caught here.
            return in.nextInt();
        }
    }
}
