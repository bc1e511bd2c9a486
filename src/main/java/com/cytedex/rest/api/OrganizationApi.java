package com.cytedex.rest.api;

import com.cytedex.rest.domain.list.CompanyList;
import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.rest.domain.vo.OrganizationVo;

import d.l.a.b_2;

/**
 * 公司组织接口类
 */
@b_2(api = OrganizationApi.class, value = "OrganizationApi")
public interface OrganizationApi {

    /**
     * 通过公司类型获取公司
     *
     * @param orgType  公司 公司类型
     * @param pageNum  页码
     * @param pageSize 每页显示数量
     * @return
     */
    OrganizationPageVo findCompany(Integer orgType,
                                   Integer pageNum,
                                   Integer pageSize);

    /**
     * 模糊查找
     *
     * @param queryString 查询关键字
     * @param pageNum     页码
     * @param pageSize    每页显示数量
     * @return
     */
    OrganizationPageVo search(String queryString,
                              Integer pageNum,
                              Integer pageSize);

    /**
     * 新增客户
     *
     * @param companyName 客户名称
     * @param userId      用户ID
     * @return
     */
    OrganizationVo add(String companyName,
                       int userId);

    /**
     * 查询公司列表数据
     *
     * @return
     */
    CompanyList list();

    /**
     * 获取组织机构的上一层部门
     *
     * @param orgId 通讯录公司ID
     * @return
     */
    OrganizationPageVo findByDepart(Integer orgId);

    /**
     * 查询组织机构分页列表
     *
     * @param deptId 通讯录公司ID
     * @return
     */
    OrganizationPageVo findByPid(Integer deptId);

    /**
     * 查询公司列表分页列表
     *
     * @param orgId
     * @return
     */
    OrganizationPageVo findTop(int orgId);

    /**
     * 根据公司ID添加部门
     *
     * @param companyId  公司ID
     * @param deptName   部门名称
     * @return
     */
    OrganizationVo addDepartment(int companyId,
                                 String deptName);
}
