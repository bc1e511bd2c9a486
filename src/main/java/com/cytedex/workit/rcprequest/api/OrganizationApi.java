/*
 * Organization lookups: by parent id, keyword search with paging, by department, admin of a
 * department, companies for a worker, top level by type, plus adding a department or organization
 * and listing companies.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.list.CompanyList;
import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.rest.domain.vo.OrganizationVo;
import com.cytedex.workit.rcprequest.domain.vo.AdminVo;

import d.l.a.b_2;

@b_2(api = OrganizationApi.class, value = "OrganizationApi")
public interface OrganizationApi {

    OrganizationPageVo findByPid(Integer pid);

    OrganizationPageVo search(String keyword, Integer page, Integer size);

    OrganizationPageVo findByDepart(Integer id);

    AdminVo findAdmin(Integer departmentId);

    OrganizationPageVo findCompany(Integer workerId, Integer type);

    OrganizationPageVo findTop(int type);

    /**
     * companyId and industryId are primitive int, so unlike the Integer arguments above they
     * cannot be null.
     */
    OrganizationVo addDepartment(int companyId, String name);

    OrganizationVo add(String name, int industryId);

    CompanyList list();
}
