package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * 注册结果
 */
public class WorkRegisterVo extends BaseVo {


}
