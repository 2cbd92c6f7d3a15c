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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public long getProvinceCodeId() {
        return provinceCodeId;
    }

    public void setProvinceCodeId(long provinceCodeId) {
        this.provinceCodeId = provinceCodeId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getCityCodeId() {
        return cityCodeId;
    }

    public void setCityCodeId(long cityCodeId) {
        this.cityCodeId = cityCodeId;
    }
}
