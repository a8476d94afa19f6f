package com.brinomex.mall.health;

import java.io.Serializable;

public class Disease implements Serializable {
    private Long id;
    private String nameCn;
    private String nameEn;
    private String description;
    private String reason;
    private String clinicalManifestations;
    private String prevention;
    private String treatment;

    public Long getId() {
        return id;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getDescription() {
        return description;
    }

    public String getReason() {
        return reason;
    }

    public String getClinicalManifestations() {
        return clinicalManifestations;
    }

    public String getPrevention() {
        return prevention;
    }

    public String getTreatment() {
        return treatment;
    }
}
