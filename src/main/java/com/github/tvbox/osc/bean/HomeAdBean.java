package com.github.tvbox.osc.bean;

/**
 * Ad fields; the shown consumers skip any null or empty value.
 */
public class HomeAdBean {
    public String name; //首页广告
    public String icon; //广告的图标
    public String title;    //首次打开app式显示标题
    public String content;  //首次打开app内容提示
    public String tkimg;    //首页打开app打开广告图片
    public String tkurl;    //首页广告打开的url
    public String tkqrcode; //tkurl的二维码
}
