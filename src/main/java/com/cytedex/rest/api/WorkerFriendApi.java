package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;

import d.l.a.b_2;

/**
 * 工作助手通讯录，添加，删除，查询接口类
 */
@b_2(api = WorkerFriendApi.class, value = "WorkerFriendApi")
public interface WorkerFriendApi {
    /**
     * 通讯录模糊匹配
     *
     * @param userId      用户ID
     * @param queryString 模糊查询关键字
     * @return 申请结果
     */
    WorkerFriendSearchPageVo searchFriend(Long userId,
                                          String queryString);

    /**
     * 添加好友
     *
     * @param userId   用户ID
     * @param friendId 好友ID
     * @param tag      分组标签
     * @return 申请结果
     */
    BaseVo addToFriendList(Long userId,
                           Long friendId,
                           int tag);

    /**
     * 删除好友
     *
     * @param userId   用户ID
     * @param friendId 好友ID
     * @return 申请结果
     */
    BaseVo deleteFromFriendList(Long userId,
                                Long friendId);
}
