/*
 * Adds one public int data field to BaseVo; it reads 0 until something assigns it.
 */
package com.cytedex.workit.model;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * Describe: 其中data为获取到的数据
 */
public class MsgBean extends BaseVo {
    public int data;
}
