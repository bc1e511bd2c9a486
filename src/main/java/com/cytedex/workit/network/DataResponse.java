/*
 * Generic reply envelope holding a status code, a message and a typed payload; ResponseConverter
 * fills it from JSON and returns it only when the code is 0 or 200.
 */
package com.cytedex.workit.network;

import java.io.Serializable;

/**
 * 带有data数据的返回格式
 */
public class DataResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public int code;

    public String msg;


    public T data;//具体的实体用data表示

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }

}
