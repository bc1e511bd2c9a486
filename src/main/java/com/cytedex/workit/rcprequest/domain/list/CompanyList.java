/*
 * Fixes ListVo to CompanySimple elements as a named concrete class with no extra members.
 */
package com.cytedex.workit.rcprequest.domain.list;

import com.cytedex.rest.domain.core.ListVo;
import com.cytedex.rest.domain.simple.CompanySimple;

public class CompanyList extends ListVo<CompanySimple> {
}
