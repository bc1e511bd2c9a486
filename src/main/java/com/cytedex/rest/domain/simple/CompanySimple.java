package com.cytedex.rest.domain.simple;

import java.io.Serializable;

/**
 * 公司简单信息
 */
public class CompanySimple implements Serializable {


}
