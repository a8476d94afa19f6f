/*
 * Shows the device's videos, as returned by VideoUtils.getVideos, in a grid and returns the tapped
 * one to the caller. The grid and its adapter are wired once in initSuccessView. A tap reads the
 * Video back from the adapter, attaches it as the "video" extra and closes the page.
 */
package com.brinomex.mall.video.upload;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.common.utils.UIUtils;
import com.android.common.utils.video.Video;
import com.android.common.utils.video.VideoUtils;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class ChooseVideoActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    @ViewInject(R.id.global_normal_gridview_3)
    private GridView mVideoGrid;

    @Override
    public int onLayoutId() {
        return R.layout.global_normal_gridview_3;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_choose_video);
        // The same 6 dp gap is used between cells and as padding on all four sides, so the outer
        // and inner spacing match.
        mVideoGrid.setHorizontalSpacing(UIUtils.dp2Px(6));
        mVideoGrid.setVerticalSpacing(UIUtils.dp2Px(6));
        mVideoGrid.setPadding(UIUtils.dp2Px(6), UIUtils.dp2Px(6), UIUtils.dp2Px(6), UIUtils.dp2Px(6));
        // Lets cells scroll through the padding area instead of being cut off at its edge.
        mVideoGrid.setClipToPadding(false);
        mVideoGrid.setAdapter(new ChooseVideoAdapter(this, VideoUtils.getVideos(this)));
        mVideoGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Video video = (Video) parent.getAdapter().getItem(position);
        Intent data = new Intent();
        data.putExtra("video", video);
        // UploadVideoActivity matches this result code to take the "video" extra.
        setResult(Constants.ReturnCode.ChooseVideo, data);
        onBaseClosePage();
    }

}
