/*
 * Fixes ListVo to WorkerSimple elements as a named concrete class with no extra members.
 */
package com.cytedex.workit.rcprequest.domain.list;

import com.cytedex.rest.domain.core.ListVo;
import com.cytedex.rest.domain.vo.WorkerSimple;

public class WorkerList extends ListVo<WorkerSimple> {
}
