/*
 * Reply shape with only code and msg; toResponse copies both into a DataResponse whose data stays
 * null, for DataResponse<Void> requests.
 */
package com.cytedex.workit.network;

import java.io.Serializable;

/**
 * 最简单的默认返回数据格式
 */
public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public int code;

    public String msg;

    //转换为带有<T>泛型的标准数据格式
    public DataResponse toResponse() {
        DataResponse dataResponse = new DataResponse<>();
        dataResponse.code = code;
        dataResponse.msg = msg;
        return dataResponse;
    }
}
