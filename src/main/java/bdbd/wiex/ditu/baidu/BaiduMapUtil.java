/*
 * Keeps the one map passed to the constructor and sends every call to it: moving the center to a
 * point, setting the zoom, registering a click listener, adding a marker with a fixed drawable,
 * and clearing overlays. All methods act on that same stored map, so each change shows on
 * whichever map view owns it.
 */
package bdbd.wiex.ditu.baidu;

import bdbd.wiex.ditu.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图参数设置类
 */
public class BaiduMapUtil {

    private BaiduMap mBaiduMap;

    public BaiduMapUtil(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    //设置地图中心
    public void setMapCenter(LatLng location) {
        // This update changes only the center, so the current zoom level stays as it is.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(location);

        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    //设置地图事件监听
    public void setOnMapClickListener(BaiduMap.OnMapClickListener listener) {
        mBaiduMap.setOnMapClickListener(listener);
    }

    //设置地图的缩放程度（值越大地图越详细）
    public void setMapStatus(float zoom) {
        //地图状态构造器
        MapStatus.Builder builder = new MapStatus.Builder();

        builder.zoom(zoom);

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    //添加覆盖物图标
    public void addOverlay(LatLng location) {
        // Each call adds one more marker with the same icon. Earlier markers stay on the map until
        // clearOverlay is called.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);

        MarkerOptions markerOptions = new MarkerOptions().position(location).icon(bitmap);

        mBaiduMap.addOverlay(markerOptions);
    }

    //清除覆盖物
    public void clearOverlay() {
        // clear() removes every overlay on the map, including any that did not come from
        // addOverlay.
        mBaiduMap.clear();
    }
}
