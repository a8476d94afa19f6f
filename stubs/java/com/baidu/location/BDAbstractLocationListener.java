/* Stand-in for the Baidu location SDK (not served): the listener LocationClient reports to. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** This stand-in has no diagnostics to give; subclasses may still call super. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
