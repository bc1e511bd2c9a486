/*
 * Holds process-wide settings and session state as static members: String key constants, the
 * signed-in user's token, name, e-mail, avatar and ids, paging and result-code numbers, a few
 * boolean flags, and three Universal Image Loader option sets. Each getter or setter reads or
 * writes the matching public static field, so code that assigns the field directly and code that
 * calls the setter change the same value. Nothing here loads or saves anything, so the values live
 * in memory only for the life of the process. Serializing an instance carries none of this state,
 * because every field is static.
 */
package com.cytedex.workit.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ScreenUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.view.CircleBitmapDisplayer;

import java.io.Serializable;

public class AppConfig implements Serializable {
    /**
     * Each of these key constants, like those from IS_LOGIN to USER_IMG further down, holds its
     * own name as its value; COMPANY_TYPE and PEOPLE_TYPE instead hold Company and People.
     */
    public static final String USER_TOKEN = "USER_TOKEN";
    public static final String COMPANY_TYPE = "Company";//功能型类型
    public static final String PEOPLE_TYPE = "People";
    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String WORK_ID = "WORK_ID";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_IDNUMBER = "USER_IDNUMBER";
    public static final String USER_PAY_STATUS = "USER_PAY_STATUS";
    /**
     * PAGE_SIZE (5) is a separate number from PAGE_LIMIT (10) below, and changing one does not
     * change the other.
     */
    public static final int PAGE_SIZE = 5;
    /**
     * These have no initial value, so each reads null until its setter or a direct assignment
     * runs; the Integer and Long ids are boxed and read null as well.
     */
    public static String userName;
    public static String token;
    public static String userAvatar;
    public static String email;
    public static Integer organizationId;
    public static Long userId;
    public static Integer companyId;
    public static Integer getCompanyId() {
        return companyId;
    }
    public static void setCompanyId(Integer companyId) {
        AppConfig.companyId = companyId;
    }
    public static Integer getOrganizationId() {
        return organizationId;
    }
    public static void setOrganizationId(Integer organizationId) {
        AppConfig.organizationId = organizationId;
    }
    public static final String API_KEY = "YOUR_API_KEY";
    public static String getToken() {
        return token;
    }
    public static void setToken(String token) {
        AppConfig.token = token;
    }
    public static String getUserName() {
        return userName;
    }
    public static void setUserName(String userName) {
        AppConfig.userName = userName;
    }
    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        AppConfig.email = email;
    }
    public static Long getUserId() {
        return userId;
    }
    public static String getUserAvatar() {
        return userAvatar;
    }

    public static void setUserAvatar(String userImgUrl) {
        userAvatar = userImgUrl;
    }
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String HAS_INSTALL = "HAS_INSTALL";
    public static final String LOGIN_PHONE = "LOGIN_PHONE";
    public static final String LOGIN_PWD = "LOGIN_PWD";
    public static final String USER_IMG = "USER_IMG";
    public static final int REQUEST_CODE = 109;
    //默认显示项,不显示可以在这修改
    public static final int DEFAULT_TYPE = 0;
    //分页加载
    public static Integer DEFAULT_PAGE = 1;
    /**
     * DEFAULT_PAGE and PAGE_LIMIT are neither final nor private, so any caller can change the
     * start page or page length for every later reader.
     */
    public static Integer PAGE_LIMIT = 10;
    public static final boolean IS_ENABLED = true;
    /**
     * RESULT_CODE_UPDATE and UPDATE_REQUEST_CODE copy MAX_LEVEL (99) once, when the class
     * initializes; assigning MAX_LEVEL later leaves both at 99.
     */
    public static int MAX_LEVEL = 99;
    /** The result code a form screen returns when it saved (the lists reload on it). */
    public static int RESULT_CODE_UPDATE = MAX_LEVEL;
    /** What BillListActivity compares the returned result code with before it reloads. */
    public static int UPDATE_REQUEST_CODE = MAX_LEVEL;
    public static boolean phoneHidden = false;
    public static String UPDATE_KEY = "isUpdate";
    public static boolean autoLogin = true;
    public static boolean updating = false;
    public static boolean isCache = false;
    public static boolean isRefreshing = false;


    public AppConfig() {
    }

    public static boolean isPhoneHidden() {
        return phoneHidden;
    }

    public static void setPhoneHidden(boolean phoneHidden) {
        AppConfig.phoneHidden = phoneHidden;
    }

    public static boolean isUpdating() {
        return updating;
    }

    public static void setUpdating(boolean updating) {
        AppConfig.updating = updating;
    }

    public static boolean isAutoLogin() {
        return autoLogin;
    }

    public static void setAutoLogin(boolean autoLogin) {
        AppConfig.autoLogin = autoLogin;
    }

    /**
     * Returns the same ScreenUtils.getScreenHeight() value as getScreenHeight(), boxed into an
     * Integer on each call.
     */
    public static Integer getWindowHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static Integer getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static void setUserId(Long userId) {
        AppConfig.userId = userId;
    }

    /**
     * Images go through CircleBitmapDisplayer, are cached in memory and on disk, and are decoded
     * as RGB_565 (two bytes per pixel, no alpha) with the NONE_SAFE scale type. default_icon is
     * shown on failure or for an empty URI.
     */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnFail(R.drawable.default_icon)
            .showImageForEmptyUri(R.drawable.default_icon)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE_SAFE)
            .displayer(new CircleBitmapDisplayer())
            .build();

    /**
     * Same settings as imageOptions except the displayer: RoundedBitmapDisplayer with a corner
     * radius of 0 pixels, so corners stay square.
     */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions squareOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnFail(R.drawable.default_icon)
            .showImageForEmptyUri(R.drawable.default_icon)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE_SAFE)
            .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0))
            .build();

    /**
     * A radius of 100 rounds the corners. Unlike the other two sets, this one sets no
     * imageScaleType, so the builder's default applies.
     */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions roundedOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnFail(R.drawable.default_icon)
            .showImageForEmptyUri(R.drawable.default_icon)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(100))
            .build();


}
