/*
 * Holds one province row, with all values set through the constructor.
 */
package com.hs.shenglang.bean;

/**
 * One province row of the district table.
 */
public class ProvinceBean {

    /**
     * This is the row id of the table. It has no getter; only provinceName and provinceCodeId are
     * readable.
     */
    private long id;
    private String provinceName;
    private long provinceCodeId;

    public ProvinceBean(long id, String provinceName, long provinceCodeId) {
        this.id = id;
        this.provinceName = provinceName;
        this.provinceCodeId = provinceCodeId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public long getProvinceCodeId() {
        return provinceCodeId;
    }
}
