package com.cytedex.rest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * 验证码校验结果
 */
public class TokenVo extends BaseVo {


}
