/*
 * Answers both searches from the platform's Geocoder instead of AMap's web service, so what is
 * found depends on the geocoder the device provides.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the AMap search SDK, which no registry serves: hands the searches on to the
 * platform's Geocoder. Both block, so they are run off the main thread.
 */
public class GeocodeSearch {

	public static final String AMAP = "autonavi";
	private static final int MAX_RESULTS = 10;

	private final Geocoder geocoder;

	public GeocodeSearch(Context context) {
		geocoder = new Geocoder(context);
	}

	public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
		List<Address> addresses;
		try {
			addresses = geocoder.getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), MAX_RESULTS);
		} catch (IOException e) {
			throw new AMapException(e.getMessage());
		}
		if (addresses == null || addresses.isEmpty()) {
			throw new AMapException("no address");
		}
		return new RegeocodeAddress(addresses);
	}

	public List<GeocodeAddress> getFromLocationName(GeocodeQuery query) throws AMapException {
		List<GeocodeAddress> found = new ArrayList<GeocodeAddress>();
		// Only the name is passed on and the query's city is dropped, so matches can come from
		// anywhere, unlike AMap, which searches within that city.
		List<Address> addresses = byName(query.getLocationName());
		for (int i = 0; addresses != null && i < addresses.size(); i++) {
			found.add(new GeocodeAddress(addresses.get(i)));
		}
		return found;
	}

	/** From Android 13 on, through the geocoder's listener, which its blocking form waits for. */
	private List<Address> byName(String name) throws AMapException {
		try {
			if (Build.VERSION.SDK_INT < 33) {
				return geocoder.getFromLocationName(name, MAX_RESULTS);
			}
			final List<List<Address>> result = new ArrayList<List<Address>>();
			final String[] error = { null };
			final CountDownLatch done = new CountDownLatch(1);
			geocoder.getFromLocationName(name, MAX_RESULTS, new Geocoder.GeocodeListener() {
				public void onGeocode(List<Address> addresses) {
					result.add(addresses);
					done.countDown();
				}

				public void onError(String message) {
					error[0] = message == null ? "geocoder error" : message;
					done.countDown();
				}
			});
			if (!done.await(30, TimeUnit.SECONDS)) {
				throw new AMapException("geocoder timed out");
			}
			if (error[0] != null) {
				throw new AMapException(error[0]);
			}
			return result.get(0);
		} catch (IOException e) {
			throw new AMapException(e.getMessage());
		} catch (InterruptedException e) {
			throw new AMapException(e.getMessage());
		}
	}
}
