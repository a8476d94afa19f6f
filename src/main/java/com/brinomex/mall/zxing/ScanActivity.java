package com.brinomex.mall.zxing;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The app's QR scanner, started by IntentIntegrator.setCaptureActivity. CaptureActivity shows the
 * camera with the caller's prompt and returns the result that IntentIntegrator.parseActivityResult
 * reads.
 */
public class ScanActivity extends CaptureActivity {
}
