package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * Extends the BaseVo in this project's core package, not the com.cytedex.rest BaseVo its siblings
 * use.
 */
public class AdminVo extends BaseVo {

    public AdminBean admin;

}
