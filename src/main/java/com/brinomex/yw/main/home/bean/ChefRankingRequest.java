package com.brinomex.yw.main.home.bean;

import com.brinomex.mall.bean.page.request.PageRequest;

/**
 * 厨神排行榜请求实体类
 */
public class ChefRankingRequest extends PageRequest {
}
