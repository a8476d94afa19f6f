package com.brinomex.mall.bean.page;

import com.brinomex.mall.video.comment.VideoComment;
import java.util.List;

public class VideoCommentPage extends BasePage {
    private List<VideoComment> list;

    public List<VideoComment> getList() {
        return list;
    }
}
