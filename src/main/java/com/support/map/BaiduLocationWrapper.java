/*
 * Wraps a Baidu LocationClient, registering itself as its listener, and passes each location fix
 * on to an ILocationResult. The constructor sets GPS, bd09ll coordinates, address lookup and
 * high-accuracy mode and starts locating at once, so results can arrive before start() is ever
 * called. Successful fixes are kept in a field shared by the listener and start(), which lets
 * later start() calls answer from that cache.
 */
package com.support.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLocationWrapper extends BDAbstractLocationListener {

    /**
     * Only mCurrentLocation changes after construction; it stays null until a GPS, network or
     * offline fix arrives.
     */
    private LocationClient mLocClient;
    private ILocationResult iLocationResult;
    private BDLocation mCurrentLocation;

    public BaiduLocationWrapper(Context mContext, ILocationResult iLocationResult){
        this.iLocationResult = iLocationResult;
        mLocClient = new LocationClient(mContext);
        mLocClient.registerLocationListener( this );
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocClient.setLocOption(option);
        mLocClient.start();

    }
    /**
     * Once a fix has arrived, this replays the cached fix instead of locating again. The client is
     * restarted only before the first successful fix.
     */
    public void start(){
        if(mLocClient!=null){
            if(mCurrentLocation!=null){
                iLocationResult.onLocResult(mCurrentLocation);
            }else{
                mLocClient.start();
            }
        }
    }
    /**
     * Stops the client; once a fix is cached, a later start() only replays it and does not restart
     * the client.
     */
    public void stop(){
        if(mLocClient!=null){
            mLocClient.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A successful fix is cached so that start() can answer at once; after a failed one
        // start() locates again.
        int type = location.getLocType();
        if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation) {
            mCurrentLocation = location;
        }
        this.iLocationResult.onLocResult(location);
    }

    /**
     * Writes the diagnostic text to standard output, then one further digit for types 1 to 9; any
     * other type prints only the text.
     */
    @Override
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
        super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
        System.out.println("diagnosticMessage "+diagnosticMessage);
        if (diagnosticType == 1) {
            System.out.println("1");
        }else if(diagnosticType == 2){
            System.out.println("2");
        }else if(diagnosticType == 4){
            System.out.println("3");
        }else if(diagnosticType == 3){
            System.out.println("4");
        }else if(diagnosticType == 7){
            System.out.println("5");
        }else if(diagnosticType == 6){
            System.out.println("6");
        } else if(diagnosticType == 5){
            System.out.println("7");
        } else if(diagnosticType == 8){
            System.out.println("8");
        } else if(diagnosticType == 9){
            System.out.println("9");
        }
    }

    /**
     * onLocResult receives every fix, failed ones included, so callers must check the location
     * type themselves.
     */
    public interface ILocationResult{
        void onLocResult(BDLocation location);
        void onLocFail();
    }




}
