/*
 * Holds the asset address of the bundled user-agreement page.
 */
package com.github.tvbox.osc.util;

public class HawkConfig {
    public static final String Privacy_Url = "file:///android_asset/privacy.html"; //用户协议
}
