/*
 * Converts a picked contact list into approver data for a request. Two methods build typed
 * approver objects ranked by their list position. The third builds plain maps with a fixed rank.
 * Each method returns null, not an empty list, when the input is null or empty.
 */
package com.cytedex.workit.utils;

import com.cytedex.rest.domain.vo.ApproverVo;
import com.cytedex.rest.domain.vo.WorkerSimple;
import com.cytedex.workit.model.leave.LeaveApproverVo;
import com.cytedex.workit.model.leave.LeavePeopleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApproverConverter {
    /**
     * 构建申报上级参数
     * @param contacts
     * @return
     */
    public static ArrayList<ApproverVo> toApprovers(ArrayList<WorkerSimple> contacts){
        // Null and empty input both yield null, so callers must null-check the result before
        // iterating or sending it.
        if(contacts != null && contacts.size() > 0){
            ArrayList<ApproverVo> approvers = new ArrayList<>();
            // Rank follows list order starting at 1, so for contacts [A, B, C] A gets hierarchy 1,
            // B gets 2 and C gets 3.
            int hierachy = 1;
            for(WorkerSimple contact : contacts){
                ApproverVo aVo = new ApproverVo();
                aVo.setUid(contact.getId());
                aVo.setHierarchy(hierachy);
                approvers.add(aVo);
                hierachy++;
            }
            return approvers;
        }
        return null;
    }

    /**
     * 构建领导添加人信息
     * @param contacts
     * @return
     */
    public static ArrayList<LeaveApproverVo> toLeaveApprovers(ArrayList<LeavePeopleBean.PeopleBean> contacts){
        if(contacts != null && contacts.size() > 0){
            ArrayList<LeaveApproverVo> approvers = new ArrayList<>();
            int hierachy = 1;
            for(LeavePeopleBean.PeopleBean contact : contacts){
                LeaveApproverVo aVo = new LeaveApproverVo();
                aVo.setUid(contact.getId());
                aVo.setHierarchy(hierachy);
                approvers.add(aVo);
                hierachy++;
            }
            return approvers;
        }
        return null;
    }

    /**
     * 构建领导参数
     * @param contacts
     * @return
     */
    public static List<Map<String,Object>> toApproverMaps(ArrayList<LeavePeopleBean.PeopleBean> contacts){
        if(contacts != null && contacts.size() > 0){
            List<Map<String,Object>> approvers = new ArrayList<>();
            for(LeavePeopleBean.PeopleBean contact : contacts){
                Map<String,Object> map = new HashMap<>();
                map.put("uid",contact.getId());
                // Every map gets hierarchy 0 regardless of position, unlike the two typed
                // converters, which number from 1; the keys are exactly "uid" and "hierarchy".
                map.put("hierarchy", 0);
                approvers.add(map);
            }
            return approvers;
        }
        return null;
    }

}
