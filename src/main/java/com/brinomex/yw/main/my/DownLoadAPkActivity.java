/*
 * Renders a fixed download page address as a QR code bitmap and shows it under the download-code
 * title. The base activity supplies the layout through onLayoutId, and when the view is ready
 * initSuccessView sets the title and then draws the code.
 */
package com.brinomex.yw.main.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.zxing.BarcodeCreate;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * Shows the download-code title and a QR code built from the app's download page address.
 */
public class DownLoadAPkActivity extends BaseActivity{
    @ViewInject(R.id.iv_download_code)
    private ImageView mIv_download_code;
    @Override
    public int onLayoutId() {
        return R.layout.activity_download_apk ;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_download_code_apk);
        initDownloadCode();
    }

    /*生成二维码*/
    private void initDownloadCode() {
        String downloadUrl = "http://sj.qq.com/myapp/detail.htm?apkName=com.brinomex.yw";

        Bitmap bitmap = null;
        // If encoding fails, the WriterException is only printed. The image view keeps whatever it
        // held before, and the screen still opens.
        try {
            bitmap = BarcodeCreate.createTwoDCode(downloadUrl);
            mIv_download_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }


}
