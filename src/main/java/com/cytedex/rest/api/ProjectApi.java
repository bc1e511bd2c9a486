package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.ProjectDto;
import com.cytedex.rest.domain.dto.ProjectUpdateDto;
import com.cytedex.rest.domain.page.ProjectItemPageVo;
import com.cytedex.rest.domain.page.ProjectPageVo;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;
import com.cytedex.rest.domain.request.ProjectCompanyRequest;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.ProjectVo;

import d.l.a.b_2;

/**
 * 行程任务接口
 * 批复接口
 */
@b_2(api = ProjectApi.class, value = "ProjectApi")
public interface ProjectApi {

    /**
     * 根据项目、时间分页查询项目列表
     * 校验时间
     *
     * @param userId
     * @param startTime
     * @param endTime
     * @return
     */
    ProjectItemPageVo time(Long userId,
                           Long startTime,
                           Long endTime);

    /**
     * 新增项目接口
     *
     * @param projectPageVo restful请求实体，不需要请求结果，通过BaseVo,只需要判断
     *                      true 或 false 即可
     * @return 申请结果
     */
    BaseVo add(ProjectDto projectPageVo);

    /**
     * 项目编辑
     *
     * @param pageProjectDto 项目编辑实体
     * @return BaseVo
     */
    BaseVo update(ProjectUpdateDto pageProjectDto);

    /**
     * 根据主键获取项目详情
     *
     * @param id 主键
     * @return ProjectVo
     */
    ProjectVo findById(Long id);

    /**
     * 项目标记完成
     *
     * @param id 主键  项目Id
     * @return BaseVo
     */
    BaseVo finsh(Long id);

    /**
     * 项目标记失败
     *
     * @param id 主键  项目Id
     * @return BaseVo
     */
    BaseVo fail(Long id, String remark);

    /**
     * 项目类型统计接口
     *
     * @param userId 用户id
     * @return WorkerFriendSearchPageVo
     */
    WorkerFriendSearchPageVo project(Long userId);

    /**
     * 项目进度更新
     *
     * @param projectId projectId
     * @return
     */
    BaseVo updateper(Long projectId);

    /**
     * 项目子任务标记完成
     *
     * @param id     主键  任务ID
     * @param remark 任务完成情况
     * @return BaseVo
     */
    BaseVo finshitem(Long id,
                     String remark);

    /**
     * 项目列表分页
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @return ProjectPageVo
     */
    ProjectPageVo page(
            Long userId,
            Integer pageNum,
            Integer pageSize);

    /**
     * Looks a project up through a task Id, not the project key that findById takes. Both take one
     * Long, so passing the wrong kind of Id still compiles.
     */
    ProjectVo findByTask(Long taskId);

    /**
     * 按公司查询项目列表
     *
     * @param projectCompanyRequest projectCompanyRequest
     * @return ProjectPageVo
     */
    ProjectPageVo companys(ProjectCompanyRequest projectCompanyRequest);

    /**
     * 批复接口
     *
     * @param taskId 任务Id
     * @param status 任务状态
     * @param remark 批复意见
     * @return BaseVo
     */
    BaseVo approval(Long taskId,
                    int status,
                    String remark);

    /**
     * 批复接口
     *
     * @return BaseVo
     */
    BaseVo approve(Long taskId,
                   Integer status,
                   String remark);

    /**
     * Takes the ProjectItemVo view type directly, unlike add and update, which use dedicated dtos.
     * Returns BaseVo only, so the new item's Id does not come back through this call.
     */
    BaseVo addItem(ProjectItemVo item);

}
