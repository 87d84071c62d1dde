/*
 * Holds one picture-list answer, a version and its picture routes, filled from a parsed map by
 * setAttributes.
 */
package wa.android.picsreplace.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 值对象
 * 
 */
public class PagePicturesVO {
	private String version;
	private List<PicRouteVO> picroutelist;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public List<PicRouteVO> getPicroutelist() {
		return picroutelist;
	}

	public void setPicroutelist(List<PicRouteVO> picroutelist) {
		this.picroutelist = picroutelist;
	}

	public String getVOKey() {

		return null;
	}

	public boolean isNeedKey() {

		return false;
	}

	/**
	 * A null map changes nothing; a missing "picroutelist" sets only the version and leaves the
	 * list as it was, null on a new object. Each list element must be a Map, or the cast throws
	 * ClassCastException.
	 */
	public void setAttributes(Map mapvalue) {
		if (mapvalue == null)
			return;
		this.setVersion((String) mapvalue.get("version"));// 设置版本号
		List picturelist = (List) mapvalue.get("picroutelist");
		if (picturelist == null)
			return;
		picroutelist = new ArrayList<PicRouteVO>();
		Iterator iter = picturelist.iterator();
		while (iter.hasNext()) {
			Map map = (Map) iter.next();
			PicRouteVO routevo = new PicRouteVO();
			routevo.setAttributes(map);
			picroutelist.add(routevo);
		}
	}

}
