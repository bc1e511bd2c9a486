package com.cytedex.rest.api;

/**
 * 数据导出
 */
public interface DataOutApi {
}
