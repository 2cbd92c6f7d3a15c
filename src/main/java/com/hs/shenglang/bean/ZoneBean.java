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

    public String getZoneName() {
        return zoneName;
    }

    public long getZoneCodeId() {
        return zoneCodeId;
    }
}
