/*
 * Static helpers that turn codes into Chinese display text and build lists for screens: month
 * labels, leave-type and approval-status labels, masked phone and ID numbers, office entries, and
 * the login and approval tab pairs. No method keeps state, and each list builder returns a new
 * list of new entries.
 */
package com.cytedex.workit.utils;

import android.text.TextUtils;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.cytedex.workit.R;
import com.cytedex.workit.model.OfficeBean;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    /**
     * Counts backwards from endMothy of endYear down to month 1, then through each earlier year
     * from 12 down to 1; months below 10 get a leading 0. Example: startYear Y-1, endYear Y,
     * endMothy 2 gives Y年02月, Y年01月, then (Y-1)年12月 through (Y-1)年01月, 14 labels. A startYear
     * above endYear gives an empty list.
     */
    public static List<String> getMonthRange(int startYear, int endYear, int endMothy) {
        List<String> list = new ArrayList<>();
        for (int i = endYear; i >= startYear; i--) {
            int endNum=12;
            if (i==endYear){
                endNum=endMothy;
            }
            for (int k= endNum; k >= 1; k--) {
                if (k>9){
                    list.add(i + "年" + k + "月");
                }else {
                    list.add(i + "年"+"0" + k + "月");
                }

            }
        }
        return list;
    }


    /**
     * 对假类型进行转换
     * @param type
     * @return
     */
    public static String getLeaveTypeName(String type){
        // Codes 0 to 8 become a label and any other string comes back unchanged; a null type
        // throws NullPointerException, since a switch on a String dereferences it.
        switch (type){
            case "0":
                type="事假";
                break;
            case "1":
                type="病假";
                break;
            case "2":
                type="婚假";
                break;
            case "3":
                type="丧假";
                break;
            case "4":
                type="产假";
                break;
            case "5":
                type="陪产假";
                break;
            case "6":
                type="计划生育假";
                break;
            case "7":
                type="工伤假";
                break;
            case "8":
                type="其他";
                break;
        }

        return type;
    }
    public static List<OfficeBean> getOfficeList(){
        List<OfficeBean> officeBeenList = new ArrayList<>();
        officeBeenList.add(new OfficeBean("工作计划",R.mipmap.tn_plan,1));
        officeBeenList.add(new OfficeBean("工作总结",R.mipmap.tn_sum,2));
        officeBeenList.add(new OfficeBean("请假单",R.mipmap.tn_dj,3));
        officeBeenList.add(new OfficeBean("工资条",R.mipmap.tn_pay,10));
        officeBeenList.add(new OfficeBean("设计结算",R.mipmap.tn_sjjs,11));
        officeBeenList.add(new OfficeBean("施工结算",R.mipmap.tn_sgjs,12));
        officeBeenList.add(new OfficeBean("培训",R.mipmap.tn_px,9));
        return officeBeenList;
    }

    //Tab集合
    public static ArrayList<CustomTabEntity> getLoginTabs() {
        // List order sets tab position: the password tab is index 0 and the code tab is index 1,
        // and getApprovalTabs follows the same order with pending first.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        PasswordLoginTab passwordLoginTab = new PasswordLoginTab();
        CodeLoginTab codeLoginTab = new CodeLoginTab();
        tabs.add(passwordLoginTab);
        tabs.add(codeLoginTab);
        return tabs;
    }

    //Tab集合
    public static ArrayList<CustomTabEntity> getApprovalTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        PendingTab pendingTab = new PendingTab();
        HandledTab handledTab = new HandledTab();
        tabs.add(pendingTab);
        tabs.add(handledTab);
        return tabs;
    }



    /**
     * 字符串 为空置0
     * @param result
     * @return
     */
    public static String emptyToZero(String result){
        // A null result also gives 0, because TextUtils.isEmpty treats null as empty.
        return TextUtils.isEmpty(result)?"0":result;
    }
    /**
     * An idents of 1 skips masking, and a null idents throws NullPointerException on unboxing.
     * Otherwise only an 11-digit string is masked, keeping the first 3 and last 4 digits:
     * 12345678901 becomes 123****8901. Null or empty input gives 0.
     */
    public static String maskPhone(String phone, Integer idents) {
        String phoneStr = emptyToZero(phone);
        if (1 == idents)
            return phoneStr;

        if (phoneStr.length() == 11)
            return phoneStr.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return phoneStr;

    }
    /**
     * Null, empty or 0 returns 0. An 18-character string is masked only when all 18 are digits,
     * keeping the first 6 and last 4: 123456789012345678 becomes 123456****5678.
     */
    public static String maskIdCard(String idn) {
        String idnStr = emptyToZero(idn);
        if ("0".equals(idnStr))
            return idnStr;
        if (idnStr.length() == 18)
            return idnStr.replaceAll("(\\d{6})\\d{8}(\\d{4})", "$1****$2");
        return idnStr;

    }

    // 待审核 已完成 未通过 状态显示
    public static String getStatusText(int status) {
        // Any status other than -1, 0, 1 or 2 returns an empty string.
        String text = "";
        switch (status) {
            case 1:
                text = "审批中";
                break;
            case 0:
                text = "待审核";
                break;
            case -1:
                text = "未通过";
                break;
            case 2:
                text = "已完成";
                break;
        }

        return text;

    }


}
