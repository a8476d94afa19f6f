/*
 * Extends PageRequest with a nullable disease id and a nullable isTaboo flag, both stored without
 * checks.
 */
package com.brinomex.mall.bean.page.request;

public class DiseaseDishPageRequest extends PageRequest {
    private Long diseaseId;
    private Boolean isTaboo;

    public Long getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(Long diseaseId) {
        this.diseaseId = diseaseId;
    }

    /**
     * This accessor drops the is prefix, so the bean property is named taboo rather than isTaboo.
     */
    public Boolean getTaboo() {
        return isTaboo;
    }

    public void setTaboo(Boolean taboo) {
        isTaboo = taboo;
    }
}
