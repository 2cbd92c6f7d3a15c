package com.hs.shenglang.bean;

/**
 * One street row of the district table. zoneName and zoneCodeId name the zone it belongs to.
 */
public class StreetBean {

    private long id;
    private String zoneName;
    private long zoneCodeId;
    private String streetName;
    private long streetId;
    private long streetCodeId;

    public StreetBean(long id, String zoneName, long zoneCodeId, String streetName, long streetId, long streetCodeId) {
        this.id = id;
        this.zoneName = zoneName;
        this.zoneCodeId = zoneCodeId;
        this.streetName = streetName;
        this.streetId = streetId;
        this.streetCodeId = streetCodeId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public long getZoneCodeId() {
        return zoneCodeId;
    }

    public void setZoneCodeId(long zoneCodeId) {
        this.zoneCodeId = zoneCodeId;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public long getStreetId() {
        return streetId;
    }

    public void setStreetId(long streetId) {
        this.streetId = streetId;
    }

    public long getStreetCodeId() {
        return streetCodeId;
    }

    public void setStreetCodeId(long streetCodeId) {
        this.streetCodeId = streetCodeId;
    }
}
