/*
 * Binds PageVo to JobSimpleVo items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.JobSimpleVo;

public class JobSimplePageVo extends PageVo<JobSimpleVo> {
}
