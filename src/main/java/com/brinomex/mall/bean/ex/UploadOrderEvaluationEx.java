package com.brinomex.mall.bean.ex;

import com.brinomex.mall.bean.UploadOrderEvaluation;

public class UploadOrderEvaluationEx {
    private String goodsImgUrl;
    private UploadOrderEvaluation uploadOrderEvaluation;

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public UploadOrderEvaluation getUploadOrderEvaluation() {
        return uploadOrderEvaluation;
    }
}
