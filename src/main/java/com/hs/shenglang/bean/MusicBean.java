package com.hs.shenglang.bean;

/**
 * An entry of the room music play list.
 */
public class MusicBean {


}
