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

    public String getStreetName() {
        return streetName;
    }

    public long getStreetCodeId() {
        return streetCodeId;
    }
}
