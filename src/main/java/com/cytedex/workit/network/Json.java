/*
 * Shared Gson wrapper: one lazily created Gson instance serves every toJson and fromJson overload,
 * and unlike GsonUtils these let parse errors reach the caller. The two formatting helpers parse a
 * JSON string, or an object's Gson output, into a tree and write it back out through JsonConvertor
 * for display.
 */
package com.cytedex.workit.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Json {

        /**
         * The holder class is loaded, and its Gson built, only on the first getGson call; class
         * initialization makes this lazy creation thread-safe.
         */
        private static class GsonHolder {
            private static Gson gson = new Gson();
        }

        private static Gson getGson() {
            return GsonHolder.gson;
        }

        public static String toJson(Object object) {
            return getGson().toJson(object);
        }

        public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
            return getGson().fromJson(json, classOfT);
        }

        /**
         * The Type overloads accept generic types such as DataResponse<Foo>, which a Class object
         * cannot express.
         */
        public static <T> T fromJson(String json, Type typeOfT) {
            return getGson().fromJson(json, typeOfT);
        }

        public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
            return getGson().fromJson(reader, typeOfT);
        }

        public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
            return getGson().fromJson(json, classOfT);
        }

        public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
            return getGson().fromJson(json, typeOfT);
        }

        public static String toJson(Object src, Type typeOfSrc) {
            return getGson().toJson(src, typeOfSrc);
        }

        /**
         * 转换为Json数据
         *
         * @param json json源
         * @return 转换为Json后的数据
         */
        public static String formatJson(String json) {
            try {
                JsonElement je = new JsonParser().parse(json);
                return JsonConvertor.getInstance().toJson(je);
            } catch (Exception e) {
                // Input that is not valid JSON is returned unchanged instead of raising an error.
                return json;
            }
        }

        /**
         * 转换为Json数据
         *
         * @param src json源
         * @return 转换为Json后的数据
         */
        public static String toFormattedJson(Object src) {
            try {
                JsonElement je = new JsonParser().parse(toJson(src));
                return JsonConvertor.getInstance().toJson(je);
            } catch (Exception e) {
                // Unlike formatJson, a failure here returns the exception message, not the input.
                return e.getMessage();
            }
        }
    }
