package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK, which no registry serves: a fix, as the platform's
 * LocationManager gives it.
 */
public class AMapLocation extends Location {

	public AMapLocation(Location location) {
		super(location);
	}
}
