package com.amap.api.services.geocoder;

import android.location.Address;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK, which no registry serves: a point's address, the first of
 * the platform geocoder's answers, and the places near it, every answer with a name.
 */
public class RegeocodeAddress extends GeocodeAddress {
	private final List<PoiItem> pois = new ArrayList<PoiItem>();

	RegeocodeAddress(List<Address> addresses) {
		super(addresses.get(0));
		for (Address near : addresses) {
			if (near.getFeatureName() != null) {
				pois.add(new PoiItem(near.getFeatureName(), new LatLonPoint(near.getLatitude(), near.getLongitude())));
			}
		}
	}

	public List<PoiItem> getPois() {
		return pois;
	}
}
