/*
 * PageVo of WorkerFriendSearchVo entries; adds no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;

public class WorkerFriendSearchPageVo extends PageVo<WorkerFriendSearchVo> {
}
