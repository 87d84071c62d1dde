/*
 * Turns a coordinate into an address with nearby points, and a place name into candidate
 * coordinates, through one AMap GeocodeSearch that every request shares. Each request builds its
 * query and runs the blocking search on a new thread. It then converts the results into Poi
 * objects and posts the listener call through a handler on the main looper. The caller's key is
 * handed back unchanged with each result or error. Requests may overlap, and their threads then
 * use the same GeocodeSearch at the same time.
 */
package wa.android.libs.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * 对long,lant进行处理，返回地址信息
 */
public class WAAddressManager {

	/**
	 * On success nowAt and arrPois are set and err is null; on an AMapException both are null and
	 * err holds the exception message.
	 */
	public interface ReGeoCoderListener {
		public void onReGeoCode(Poi nowAt, ArrayList<Poi> arrPois, String key, String err);
	}

	/**
	 * On success arrPois is set, possibly empty, and err is null; on an AMapException arrPois is
	 * null and err holds the exception message.
	 */
	public interface GeoCoderListener {
		public void onGeoCode(ArrayList<Poi> arrPois, String key, String err);
	}

	private Handler handler;
	/**
	 * Created once per manager and used by every worker thread this manager starts.
	 */
	private GeocodeSearch geocodeSearch;

	public WAAddressManager(Context context) {
		geocodeSearch = new GeocodeSearch(context);
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Runs the reverse geocode on a new thread and posts the result to the main looper, so the
	 * listener always runs on the UI thread. Each result reports the location given to its own call
	 * as nowAt.
	 */
	public void requestAddress(final Location location, float distance, final ReGeoCoderListener l, final String key) {
		// The coordinates are read on the calling thread before any thread starts.
		LatLonPoint loc = new LatLonPoint(location.getLatitude(), location.getLongitude());
		// distance is the search radius around the point, and GeocodeSearch.AMAP tells AMap the
		// point is in its own coordinate system.
		final RegeocodeQuery regeocodeQuery = new RegeocodeQuery(loc, distance, GeocodeSearch.AMAP);
		new Thread() {
			@Override
			public void run() {
				try {
					// This is a blocking network call, which is why the work runs on its own
					// thread.
					RegeocodeAddress regeocodeAddress = geocodeSearch.getFromLocation(regeocodeQuery);
					String regProvince = regeocodeAddress.getProvince();
					String regCity = regeocodeAddress.getCity();
					String regDistrict = regeocodeAddress.getDistrict();
					String regTownship = regeocodeAddress.getTownship();
					List<PoiItem> poiItems = regeocodeAddress.getPois();
					// With no nearby points the list stays empty, and nowAt is still delivered
					// with a null err.
					final int size = poiItems.size();
					final ArrayList<Poi> arrPois = new ArrayList<Poi>();
					for (int i = 0; i < size; i++) {
						PoiItem poiItem = poiItems.get(i);
						Poi newPoi = new Poi();
						newPoi.arrPois = poiItem.getTitle();
						// Every nearby point gets the region of the queried spot, not its own,
						// joined without separators: province A, city B, district C and township D
						// give ABCD.
						newPoi.arrPoisAd = regProvince + regCity + regDistrict + regTownship;

						// A new Location for each point, so each Poi holds its own object; this
						// local hides the method's location parameter only inside the loop.
						Location location = new Location("poi");
						LatLonPoint latLonPoint = poiItem.getLatLonPoint();
						location.setLatitude(latLonPoint.getLatitude());
						location.setLongitude(latLonPoint.getLongitude());
						newPoi.latlngs = location;
						arrPois.add(newPoi);
					}
					final Poi nowAt = new Poi();
					nowAt.arrPois = regeocodeAddress.getFormatAddress();
					nowAt.arrPoisAd = regProvince + regCity + regDistrict + regTownship;
					// The location given to this call, whatever later calls ask.
					nowAt.latlngs = location;
					handler.post(new Runnable() {
						public void run() {
							l.onReGeoCode(nowAt, arrPois, key, null);
						}
					});
				} catch (AMapException e) {
					handler.post(new Runnable() {
						public void run() {
							// On failure, key is passed, so callers can match the error to a request.
							l.onReGeoCode(null, null, key, e.getMessage());
						}
					});
				}
			}
		}.start();
	}

	public void requestLocation(final String name, final String adCode, final GeoCoderListener l, final String key) {
		new Thread() {
			@Override
			public void run() {
				// adCode is passed as the query's second argument, the city scope AMap searches
				// within.
				GeocodeQuery query = new GeocodeQuery(name, adCode);
				try {
					List<GeocodeAddress> addressList = geocodeSearch.getFromLocationName(query);
					final int size = addressList.size();
					final ArrayList<Poi> arrPois = new ArrayList<Poi>();
					for (int i = 0; i < size; i++) {
						GeocodeAddress regeocodeAddress = addressList.get(i);
						// Skips a result with both province and city empty, such as a whole country.
						if (regeocodeAddress.getProvince().length() == 0 && regeocodeAddress.getCity().length() == 0) {
							continue;
						}
						Poi newPoi = new Poi();
						newPoi.arrPois = regeocodeAddress.getFormatAddress();
						// Unlike requestAddress, the region string here comes from each result
						// itself and also appends the building.
						newPoi.arrPoisAd = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict()
								+ regeocodeAddress.getTownship() + regeocodeAddress.getBuilding();

						Location location = new Location("poi");
						LatLonPoint latLonPoint = regeocodeAddress.getLatLonPoint();
						location.setLatitude(latLonPoint.getLatitude());
						location.setLongitude(latLonPoint.getLongitude());
						newPoi.latlngs = location;
						arrPois.add(newPoi);
					}
					// If every result was skipped, the listener gets an empty list with a null err
					// rather than an error.
					handler.post(new Runnable() {
						public void run() {
							l.onGeoCode(arrPois, key, null);
						}
					});
				} catch (AMapException e) {
					// The stack trace is printed only on this path; requestAddress prints none.
					e.printStackTrace();
					handler.post(new Runnable() {
						public void run() {
							l.onGeoCode(null, key, e.getMessage());
						}
					});
				}
			}
		}.start();
	}
}
