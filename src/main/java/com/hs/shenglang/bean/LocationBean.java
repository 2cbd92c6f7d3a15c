package com.hs.shenglang.bean;

import com.hs.shenglang.net.base.BaseBean;

import java.io.Serializable;

/**
 * A picked region, one id and name per level. Every level starts as an empty BaseBean, so its name
 * can be set straight away; a level the user did not pick stays empty.
 */
public class LocationBean implements Serializable {

    public BaseBean province = new BaseBean();
    public BaseBean city = new BaseBean();
    public BaseBean county = new BaseBean();
    public BaseBean town = new BaseBean();
}
