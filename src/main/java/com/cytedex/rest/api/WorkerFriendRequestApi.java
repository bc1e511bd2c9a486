package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.WorkerFriendRequestPageVo;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;

import d.l.a.b_2;

/**
 * 工作助手添加好友请求接口类
 */
@b_2(api = WorkerFriendRequestApi.class, value = "WorkerFriendRequestApi")
public interface WorkerFriendRequestApi {
    /**
     * 好友请求
     *
     * @param workId  被请求ID
     * @param status  状态
     * @return 申请结果
     */
    BaseVo finshRequest(Long workId,Integer status);

    /**
     * 发送好友请求
     *
     * @param friendId 被添加好友ID
     * @param userId   用户ID
     * @return 申请结果
     */
    BaseVo sendFriendRequest(Long userId,
                             Long friendId,
                             String reason);

    /**
     * 添加好友申请列表
     *
     * @param userId   用户ID
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @return 申请结果
     */
    WorkerFriendRequestPageVo findByWorker(Long userId,
                                           Integer pageNum,
                                           Integer pageSize);

    /**
     * Phone comes first and user Id second, the reverse of the userId-first order elsewhere in
     * this interface. The types differ, so a swap fails to compile. Results share the page type of
     * WorkerFriendApi.searchFriend.
     */
    WorkerFriendSearchPageVo search(String phone,
                                    Long userId);
}
