package com.cytedex.workit.model.ecosph;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * Extends the rcprequest BaseVo, not the com.cytedex.rest.domain.core BaseVo the API interfaces
 * return; data reads 0 until assigned.
 */
public class AddecosBean extends BaseVo {

    public int data;
}
