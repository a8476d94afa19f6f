/*
 * Adapts a warning record to the map clustering ClusterItem interface, giving its position and its
 * marker icon.
 */
package com.brinomex.family.cuisine;

import android.text.TextUtils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;
import com.support.map.clusterutil.clustering.ClusterItem;

import java.io.Serializable;

public class WarningInfo implements Serializable,ClusterItem {
    private UserWarningInfoBean data;
    private BitmapDescriptor bitmapDescriptor;

    public UserWarningInfoBean getData() {
        return data;
    }

    public void setData(UserWarningInfoBean data) {
        this.data = data;
    }


    /**
     * Parses the record's text coordinates; if either one is empty, it returns a fixed fallback
     * point instead. data must be set first, and non-numeric text makes Double.valueOf throw.
     */
    @Override
    public LatLng getPosition() {
        if ((!TextUtils.isEmpty(data.getLatitude())) && (!TextUtils.isEmpty(data.getLongitude()))) {
            return new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));
        } else {
            return new LatLng(-78.042617, 87.613074);
        }
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return bitmapDescriptor;
    }

    public void setBitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
    }
}
