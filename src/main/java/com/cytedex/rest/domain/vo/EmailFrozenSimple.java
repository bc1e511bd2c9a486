package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 邮箱冻结申请简单信息
 */
public class EmailFrozenSimple implements Serializable {


}
