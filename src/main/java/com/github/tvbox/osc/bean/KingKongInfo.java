/*
 * Plain holder pairing an icon string with a display name.
 */
package com.github.tvbox.osc.bean;

public class KingKongInfo {
    public String icon;
    public String name;

}
