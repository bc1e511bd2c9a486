/*
 * Turns an OkHttp reply body into T for OkGo. convertResponse picks a parser from the target type:
 * a plain Class is read as a String, JSONObject, JSONArray or a Gson-mapped object. A
 * parameterized DataResponse is unwrapped as an envelope, and a non-success code becomes an
 * exception; any other type goes straight to Gson. Each parser returns null when the body is
 * absent.
 */
package com.cytedex.workit.network;

import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseConverter<T> implements Converter<T> {

    private Type entityType;//以下两个字段，框架中使用，用于封装泛型后的响应结果

    private Class<T> entityClass;

    public ResponseConverter() {
    }

    public ResponseConverter(Type type) {
        this.entityType = type;
    }

    public ResponseConverter(Class<T> clazz) {
        this.entityClass = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        if (entityType == null) {
            if (entityClass != null) {
                return parseClass(response, entityClass);
            }
            // With neither a type nor a class given, the type comes from a subclass's type
            // argument, so the no-argument constructor only works through a subclass such as new
            // ResponseConverter<Foo>() {}.
            entityType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        if (entityType instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) entityType);
        } else if (entityType instanceof Class) {
            return parseClass(response, (Class<?>) entityType);
        } else {
            return parseType(response, entityType);
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        // These three types are read whole with body.string(); every other class is streamed
        // through Gson, and the response is closed afterwards.
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        }
        T t = Json.fromJson(jsonReader, rawType);

        response.close();
        return t;
    }

    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        T t = Json.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;

        response.request().url().url();
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                   //泛型的实际类型
        // Only the first type argument is read, which for DataResponse<X> is X.
        Type typeArgument = type.getActualTypeArguments()[0]; //泛型的参数

        if (rawType != DataResponse.class) {
            //通过Gson直接解析返回对象
            T t = Json.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // DataResponse<Void> marks a reply without data, so only code and msg are read and
            // data stays null.
            if (typeArgument == Void.class) {
                //无数据类型,表示没有data数据的情况（以  { "msg": "", "code": 0 } 为例）
                SimpleResponse simpleResponse = Json.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toResponse();
            } else {
                //有数据类型，表示有data数据的情况（以  { "msg": "", "code": 0 , "data": { } } 或 { "msg": "", "code": 0 , "data": [ ] } 为例）
                DataResponse dataResponse = Json.fromJson(jsonReader, type);  //这里如果解析出错，说明参数类型错误
                response.close();
                int code = dataResponse.code;
                Log.i("11", "parseParameterizedType: "+dataResponse.toString());
                // Example: {"code":401,"msg":"x"} throws, with that JSON written back out as the
                // message, which JsonCallback.onError parses again; code 0 or 200 returns the
                // envelope.
                if (code == 0 || code ==200 ) {
                    return (T) dataResponse;
                } else {
                    throw new IllegalStateException(GsonUtils.toJson(dataResponse));
                }
            }
        }
    }
}
