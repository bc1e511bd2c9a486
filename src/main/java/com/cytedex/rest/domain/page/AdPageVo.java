/*
 * PageVo of AdVo entries; declares no members, only fixing the type argument.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.AdVo;

public class AdPageVo extends PageVo<AdVo> {
}
