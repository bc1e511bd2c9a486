/*
 * PageVo of JobDayVo entries; declares no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.JobDayVo;

public class JobDayPageVo extends PageVo<JobDayVo> {
}
