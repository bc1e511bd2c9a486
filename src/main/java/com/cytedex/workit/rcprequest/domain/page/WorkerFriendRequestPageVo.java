/*
 * Binds PageVo to WorkerFriendRequestVo items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.WorkerFriendRequestVo;

public class WorkerFriendRequestPageVo extends PageVo<WorkerFriendRequestVo> {
}
