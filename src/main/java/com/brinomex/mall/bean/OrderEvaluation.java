package com.brinomex.mall.bean;

import java.io.Serializable;

public class OrderEvaluation implements Serializable {
    private Integer evaluationLevel;
    private String evaluationContent;

    public void setEvaluationLevel(Integer evaluationLevel) {
        this.evaluationLevel = evaluationLevel;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }
}
