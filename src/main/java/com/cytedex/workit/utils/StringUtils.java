/*
 * String helpers that map a role number to a fixed Chinese label, check a phone number only for
 * emptiness and length, put a placeholder in place of blank text, and turn @-mentions into colored
 * HTML spans after escaping the text.
 */
package com.cytedex.workit.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {


    public static String DEPARTMENT_NAME_1 = "部门负责人";
    public static String DEPARTMENT_NAME_2 = "综合管理部";
    public static String DEPARTMENT_NAME_3 = "行政人事经理";

    /**
     * Roles 1, 2 and 3 map to the three constants; any other value, including 0 or a negative
     * number, gets the fallback label.
     */
    public static String getDepartmentName(int role){
        if (role == 1){
            return DEPARTMENT_NAME_1;
        }else if (role == 2){
            return DEPARTMENT_NAME_2;

        }else if (role == 3){
            return DEPARTMENT_NAME_3;

        }else{
            return "未知";
        }
    }

     /**
      * Returns null when the number is valid and an error message otherwise; only the length is
      * checked, so eleven letters pass, and the text "null" counts as empty.
      */
     public static String validatePhone(String phone){
        String error = null;
        if (StringUtils.isEmpty(phone)) {
            error = "手机号码不能为空";
        }else if (phone.length() != 11) {
            error = "手机号码不不正确";
        }
        return error;
    }

    public static String nullToDefault(String str){
        // Only null and "" are replaced; unlike isEmpty, the text "null" comes back unchanged.
        if(str == null || "".equals(str))
            return "无";
        else return str;
    }

    public static boolean isEmpty(String s) {
        // null, "" and the text "null" count as empty, but whitespace does not.
        return (s == null) || (s.length() < 1) || "null".equals(s);
    }

    /*
     *  以 @ 开头的文本会被包裹成蓝色.
     */
    public static String highlightMentions(String text) {
        String aColor = "#3642AE";
        // A mention is @ followed by non-space characters; the lazy \s*? matches no whitespace, so
        // "hi @tom ok" becomes "hi <span ...>@tom</span> ok" with the spaces left outside the
        // span.
        String ptn = "@[^\\s]+\\s*?";
        String result  = null;

        // Escaping first makes < and & in the input show as text, while the span tags added below
        // stay as markup.
        text = TextUtils.htmlEncode(text);
        Pattern p = Pattern.compile(ptn);
        Matcher m = p.matcher(text);
        StringBuffer sb = new StringBuffer();
        while(m.find()) {
            result = m.group();
            // quoteReplacement stops a $ or \ inside the mention from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement("<span style='color:" + aColor + "'>" + result + "</span>"));
        }
        m.appendTail(sb);

        return sb.toString();

    }
}
