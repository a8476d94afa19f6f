package com.brinomex.mall.bean.page;

import com.brinomex.mall.message.UserMessage;
import java.util.List;

public class NotificationPage extends BasePage {
    private List<UserMessage> list;

    public List<UserMessage> getList() {
        return list;
    }
}
