/*
 * Serializable record describing one Bluetooth device, used as the response type
 * SearchBleInfoPresenter maps server results into. Every field is a nullable value with a plain
 * getter and an unchecked setter, and nothing is derived or validated here.
 */
package com.brinomex.mall.ble;

import java.io.Serializable;

/**
 * 蓝牙信息
 */
public class Bluetooth implements Serializable {
    /**
     * Fixed serialVersionUID keeps previously serialized instances readable as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    //编号
    private Long id;
    //MAC地址
    private String bMac;
    //4G模块IMEI
    private String b4g;
    //NFC卡号
    private String bNfc;
    //蓝牙名称
    private String bName;
    //N-biot
    private String bNbiot;


    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }


    /**
     * Accessors capitalize the B (getBName, setBName), so bean property names follow these method
     * names rather than the field names.
     */
    public void setBName(String bName) {
        this.bName = bName;
    }

    public String getBName() {
        return bName;
    }

    public void setBMac(String bMac) {
        this.bMac = bMac;
    }

    public String getBMac() {
        return bMac;
    }

    public void setB4g(String b4g) {
        this.b4g = b4g;
    }

    public String getB4g() {
        return b4g;
    }

    public void setBNfc(String bNfc) {
        this.bNfc = bNfc;
    }

    public String getBNfc() {
        return bNfc;
    }

    public void setBNbiot(String bNbiot) {
        this.bNbiot = bNbiot;
    }

    public String getBNbiot() {
        return bNbiot;
    }


}
