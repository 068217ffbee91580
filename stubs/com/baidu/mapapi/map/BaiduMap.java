// Stand-in for the map SDK's map (a renderer, not rebuilt): it draws nothing and keeps its centre,
// zoom, overlays and click listener. click stands for a user's tap on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private MapStatus mapStatus = new MapStatus(null, Float.NaN);
    private final List<MarkerOptions> overlays = new ArrayList<>();
    private OnMapClickListener clickListener;

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus change = update.mapStatus;
        mapStatus = new MapStatus(change.target != null ? change.target : mapStatus.target,
                Float.isNaN(change.zoom) ? mapStatus.zoom : change.zoom);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public List<MarkerOptions> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void click(LatLng point) {
        if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }
}
