package com.hs.shenglang.bean;

/**
 * One zone row of the district table. cityName and cityCodeId name the city it belongs to.
 */
public class ZoneBean {

    private long id;
    private String cityName;
    private long cityCodeId;
    private String zoneName;
    private long zoneId;
    private long zoneCodeId;

    public ZoneBean(long id, String cityName, long cityCodeId, String zoneName, long zoneId, long zoneCodeId) {
        this.id = id;
        this.cityName = cityName;
        this.cityCodeId = cityCodeId;
        this.zoneName = zoneName;
        this.zoneId = zoneId;
        this.zoneCodeId = zoneCodeId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getCityCodeId() {
        return cityCodeId;
    }

    public void setCityCodeId(long cityCodeId) {
        this.cityCodeId = cityCodeId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public long getZoneCodeId() {
        return zoneCodeId;
    }

    public void setZoneCodeId(long zoneCodeId) {
        this.zoneCodeId = zoneCodeId;
    }
}
