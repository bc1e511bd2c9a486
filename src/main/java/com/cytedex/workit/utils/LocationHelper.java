/*
 * Wraps a Baidu LocationClient to deliver location results to one listener. start stores the
 * listener, stops any running client, and builds a new client configured for bd09ll coordinates
 * with GPS, address, location description and POI results. It then registers a LocationReceiver
 * and starts the client. The receiver is an inner class that reads the helper's current listener
 * field on each result. stop and restart act on the latest client and do nothing before the first
 * start.
 */
package com.cytedex.workit.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    private static LocationHelper instance;

    public static LocationHelper getInstance() {
        if(instance == null){
            synchronized(LocationHelper.class){
                if(instance == null){
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    private LocationClient client;

    /**
     * Restarts whatever client the last start built, whether or not it is running.
     */
    public void restart(){
        if(client != null){
            client.restart();
        }
    }

    public void stop(){
        if(client != null && client.isStarted()){
            client.stop();
        }
    }

    public void start(Context context, LocationListener2 locationListener){

        // Each call replaces listener and client and registers a new receiver. A client from an
        // earlier call is stopped first.
        this.listener = locationListener;
        // Stopping before the new client is created keeps a started client from an earlier call
        // from keeping on running alongside the new one.
        stop();
        client = new LocationClient(context);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll"); // 设置定位结果类型

        option.setScanSpan(0);
        // 开启卫星定位
        option.setOpenGps(true);

        // 需要地址信息
        option.setIsNeedAddress(true);

        // 需要位置语义化结果
        option.setIsNeedLocationDescribe(true);

        // 需要POI结果
        option.setIsNeedLocationPoiList(true);

        //将LocationClientOption对象配置给LocationClient对象
        client.setLocOption(option);

        LocationReceiver  receiver = new LocationReceiver();
        client.registerLocationListener(receiver); //注册定位监听函数.
        client.start(); //开始定位服务

    }

    /**
     * Public and read at delivery time, so setting it to null mutes results without stopping the
     * client, and assigning a new one redirects them.
     */
    public LocationListener2 listener;

    /**
     * 接收定位结果并转发给监听器
     */
    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // Null results are dropped, so listeners always receive a non-null BDLocation.
            if (bdLocation == null) {
                return ;
            }
            if(listener != null){
                listener.onLocation(bdLocation);
            }
        }
    }

    public interface LocationListener2 {
        public void onLocation(BDLocation location);
    }

}
