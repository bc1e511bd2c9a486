/*
 * Binds PageVo to WorkCardSimple items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.WorkCardSimple;

public class WorkCardPageVo extends PageVo<WorkCardSimple> {
}
