/*
 * Plain holder for a response code, error message and body; code starts at zero.
 */
package com.github.tvbox.osc.bean;

public class BaseDataBean {
    public int     code;
    public String  msg;// 错误信息
    public String data; // 响应报文
    // 初始化默认值
    public BaseDataBean() {
        this.code = 0;
    }

}
