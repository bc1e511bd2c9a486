package com.cytedex.rest.domain.request;

/**
 * 按编号查询 as the FormDataApi.findBy* methods take it; no caller fills it yet.
 */
public class IdRequest extends BaseRequest {

}
