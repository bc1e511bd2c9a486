/*
 * Binds PageVo to UserSignVo items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.UserSignVo;

public class UserSignPageVo extends PageVo<UserSignVo> {
}
