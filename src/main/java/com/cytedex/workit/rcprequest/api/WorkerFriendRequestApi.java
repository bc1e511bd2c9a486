package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.WorkerFriendRequestPageVo;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;

import d.l.a.b_2;

/**
 * finshRequest's status is a boxed Integer, so null can be passed. Only 1 (accept) and 2 (reject)
 * are documented, and other values have no stated meaning.
 */
@b_2(value = "WorkerFriendRequestApi", api = WorkerFriendRequestApi.class)
public interface WorkerFriendRequestApi {

    /**
     * 发送好友添加请求
     *
     * @param workerId   请求人ID
     * @param toFriendId 请求添加好友ID
     * @param message    请求留言
     * @return BaseVo 请求结果
     */
    BaseVo sendFriendRequest(Long workerId, Long toFriendId, String message);

    /**
     * 完成好友添加请求
     *
     * @param requestId 请求ID
     * @param status    状态(1:接受、2:拒绝)
     * @return BaseVo 请求结果
     */
    BaseVo finshRequest(Long requestId, Integer status);

    /**
     * 根据用户查询好友申请记录
     *
     * @param workerId 用户ID
     * @param pageNo   当前页
     * @param pageSize 页面大小
     * @return WorkerFriendRequestPageVo 好友申请记录
     */
    WorkerFriendRequestPageVo findByWorker(Long workerId, Integer pageNo,
            Integer pageSize);

    /**
     * 好友添加请求页面搜索信息
     *
     * @param value    搜索关键字
     * @param workerId 当前用户ID
     * @return WorkerFriendSearchPageVo 搜索结果实体
     */
    WorkerFriendSearchPageVo search(String value, Long workerId);

}
