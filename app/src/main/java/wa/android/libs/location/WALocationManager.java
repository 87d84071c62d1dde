/*
 * Wraps AMap's LocationManagerProxy to deliver periodic position fixes to one WALocationListener
 * per instance. requestLocation stores the listener and swaps in a fresh proxy. It then registers
 * the instance's inner listener with settings chosen by LocationType, and each AMapLocation fix is
 * forwarded. The proxy is static and shared by every instance, while the inner and forwarded
 * listeners belong to each instance. removeLocation unregisters and clears the listener.
 */
package wa.android.libs.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class WALocationManager {
	public static enum LocationType {
		NETWORK, NETWORK_GPS, GPS
	};

	public static interface WALocationListener {
		void onLocationChanged(Location location);
	}

	private Context context;
	private WALocationListener l;
	/**
	 * Static: a requestLocation on any instance destroys and replaces the proxy that every
	 * instance registered on.
	 */
	private static LocationManagerProxy mAMapLocationManager;

	private AMapLocationListener innerListener = new AMapLocationListener() {
		public void onStatusChanged(String provider, int status, Bundle extras) {
			System.out.println(provider + status);
		}

		public void onProviderEnabled(String provider) {
			System.out.println(provider + "enable");
		}

		public void onProviderDisabled(String provider) {
			System.out.println(provider + "disable");
		}

		// Plain Location fixes are ignored; only the AMapLocation overload below forwards
		// anything.
		public void onLocationChanged(Location location) {
		}

		// A null listener means removeLocation has run, so the next fix that still arrives
		// unregisters this inner listener.
		public void onLocationChanged(AMapLocation location) {
			if (l != null)
				l.onLocationChanged(location);
			else
				mAMapLocationManager.removeUpdates(innerListener);
		};
	};

	public WALocationManager(Context context) {
		this.context = context;
	}

	/**
	 * Straight-line distance in metres between the two points, computed by AMapUtils; the overload
	 * below takes raw degrees.
	 */
	public static float getDistance(Location l1, Location l2) {
		LatLng latLng1 = new LatLng(l1.getLatitude(), l1.getLongitude());
		LatLng latLng2 = new LatLng(l2.getLatitude(), l2.getLongitude());
		return AMapUtils.calculateLineDistance(latLng1, latLng2);
	}

	public static float getDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
		LatLng latLng1 = new LatLng(latitude1, longitude1);
		LatLng latLng2 = new LatLng(latitude2, longitude2);
		return AMapUtils.calculateLineDistance(latLng1, latLng2);
	}

	/**
	 * 模式如下|NETWORK：网络定位，关闭GPS；NETWORK_GPS：网络定位，开启GPS；GPS：使用gps定位。
	 * 每5秒或移动10米更新一次，结果通过WALocationListener回调。
	 */
	public void requestLocation(LocationType locationType, WALocationListener l) {
		this.l = l;
		if (mAMapLocationManager == null) {
			mAMapLocationManager = LocationManagerProxy.getInstance(context);
		} else {
			// Only this instance's inner listener is removed before the old proxy is destroyed and
			// a new one obtained.
			mAMapLocationManager.removeUpdates(innerListener);
			mAMapLocationManager.destory();
			mAMapLocationManager = LocationManagerProxy.getInstance(context);
		}
		switch (locationType) {
		case NETWORK:
			mAMapLocationManager.setGpsEnable(false);
			mAMapLocationManager.requestLocationUpdates("lbs", 5000, 10, innerListener);
			break;
		case NETWORK_GPS:
			mAMapLocationManager.setGpsEnable(true);
			mAMapLocationManager.requestLocationUpdates("lbs", 5000, 10, innerListener);
			break;
		case GPS:
			// GPS mode asks for the gps provider and does not call setGpsEnable, so the new proxy
			// keeps its own setting.
			mAMapLocationManager.requestLocationUpdates("gps", 5000, 10, innerListener);
			break;
		}
	}

	public void removeLocation() {
		// With no proxy created yet, only the listener is cleared.
		if (mAMapLocationManager != null)
			mAMapLocationManager.removeUpdates(innerListener);
		l = null;
	}
}
