/*
 * Four request kinds whose toString gives a Chinese display label instead of the constant name.
 */
package com.cytedex.workit.model;

public enum BillType {
    level, overtime, goout, evection;

    @Override
    public String toString() {
        if (name().equals("level")) {
            return "请假单";
        } else if (name().equals("overtime")) {
            return "加班申请";
        } else if (name().equals("goout")) {
            return "外出申请";
        } else if (name().equals("evection")) {
            return "出差申请";
        }
        // Falls back to the plain constant name for any constant that has no label above; each of
        // the four currently has one.
        return super.toString();
    }
}
