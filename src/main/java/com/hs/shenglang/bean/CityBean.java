package com.hs.shenglang.bean;

/**
 * One city row of the district table. provinceName and provinceCodeId name the province it belongs to.
 */
public class CityBean {

    private long id;
    private String provinceName;
    private long provinceCodeId;
    private String cityName;
    private long cityId;
    private long cityCodeId;

    public CityBean(long id, String provinceName, long provinceCodeId, String cityName, long cityId, long cityCodeId) {
        this.id = id;
        this.provinceName = provinceName;
        this.provinceCodeId = provinceCodeId;
        this.cityName = cityName;
        this.cityId = cityId;
        this.cityCodeId = cityCodeId;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCityCodeId() {
        return cityCodeId;
    }
}
