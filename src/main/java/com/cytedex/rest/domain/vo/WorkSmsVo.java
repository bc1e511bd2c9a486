package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 短信验证码 as SendCodeApi.getVcode answers it; no caller reads it yet.
 */
public class WorkSmsVo implements Serializable {

}
