/*
 * Holds the server base URL, with and without a trailing slash, and the image-upload address under
 * it, as mutable static strings.
 */
package com.cytedex.workit.utils;

public class ApiUrls {
    public static String BASE_URL = "http://203.0.113.10/icontact_web/";
    public static String BASE_URL_NO_SLASH = "http://203.0.113.10/icontact_web";
    public static String UPLOAD_IMG_URL = "http://203.0.113.10/icontact_web/files/uploadimg.htm";

}
