/*
 * Unit tests drive BaiduMapUtil against a directly constructed BaiduMap and read the map's state
 * back to check centring, zoom, marker overlays and tap forwarding. JUnit creates a new test
 * instance per method, so each test starts with an empty map.
 */
package bdbd.wiex.ditu.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import bdbd.wiex.ditu.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;

public class BaiduMapUtilTest {

    private final BaiduMap map = new BaiduMap();
    private final BaiduMapUtil util = new BaiduMapUtil(map);

    @Test
    public void centreAndZoomAreSetApart() {
        LatLng beijing = new LatLng(39.9, 116.4);
        util.setMapCenter(beijing);
        util.setMapStatus(15f);
        // assertSame requires the exact LatLng object as the target, and the later zoom call must
        // not replace the centre.
        assertSame(beijing, map.getMapStatus().target);
        assertEquals(15f, map.getMapStatus().zoom, 0f);
    }

    @Test
    public void markersStackAndClear() {
        LatLng point = new LatLng(31.2, 121.5);
        util.addOverlay(point);
        // The same point added twice yields two overlays, so duplicates are not merged.
        util.addOverlay(point);
        assertEquals(2, map.getOverlays().size());
        assertSame(point, map.getOverlays().get(1).getPosition());
        assertEquals(R.drawable.icon_gcoding, map.getOverlays().get(1).getIcon().getResourceId());
        util.clearOverlay();
        assertEquals(0, map.getOverlays().size());
    }

    @Test
    public void clickListenerReceivesTaps() {
        // A one-element array lets the anonymous listener hand the point back, since captured
        // locals must be effectively final.
        final LatLng[] tapped = new LatLng[1];
        util.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                tapped[0] = point;
            }
        });
        LatLng point = new LatLng(22.5, 114.1);
        // Simulates a tap so the registered listener fires synchronously before the assertion.
        map.click(point);
        assertSame(point, tapped[0]);
    }
}
