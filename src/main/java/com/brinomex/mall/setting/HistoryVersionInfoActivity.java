package com.brinomex.mall.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.common.utils.SPUtils;
import com.android.common.utils.VersionUtils;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * Version information: the installed version and the notes of the last update. The notes are the
 * ones the upgrade dialog saved under Constants.sum.CHECK_VERSION, or the built-in ones when none
 * were saved.
 */
public class HistoryVersionInfoActivity extends BaseActivity {

    @ViewInject(R.id.history_version_name)
    private TextView mVersionName;

    @ViewInject(R.id.history_version_content)
    private TextView mVersionContent;

    @Override
    public int onLayoutId() {
        return R.layout.activity_history_version_info;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("版本信息");
        hideSwipeRefreshLayout();
        mVersionName.setText("当前版本 V" + VersionUtils.getVersionName(this));
        String content = SPUtils.getString(this, Constants.sum.CHECK_VERSION);
        mVersionContent.setText(TextUtils.isEmpty(content) ? Constants.sum.CHECK_VERSION_CONTENT : content);
    }
}
