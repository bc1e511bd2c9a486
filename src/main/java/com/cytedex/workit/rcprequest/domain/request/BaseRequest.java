package com.cytedex.workit.rcprequest.domain.request;

import java.io.Serializable;

/**
 * 请求对象公用类
 */
public class BaseRequest implements Serializable {

}
