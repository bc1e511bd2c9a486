/*
 * PageVo of SignProjectVo entries; declares no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.SignProjectVo;

public class SignProjectPageVo extends PageVo<SignProjectVo> {
}
