/*
 * Binds PageVo to LeaveSimple items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.LeaveSimple;

public class LeavePageVo extends PageVo<LeaveSimple> {
}
