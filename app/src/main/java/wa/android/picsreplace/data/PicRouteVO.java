/*
 * Holds one picture entry: its type, download URL and size in bytes as text, filled from a parsed
 * map.
 */
package wa.android.picsreplace.data;

import java.util.Map;

/**
 * 值对象
 * 
 */
public class PicRouteVO {
	private String pictype;// 图片类别
	private String url;// 地址
	private String picbyte;// 图片大小
	/**
	 * setAttributes never fills this; the service reads the flag from preferences instead.
	 */
	private String downloadFlag;// "0" 未下载完成,"1" 已下载完成。
	public String getPictype() {
		return pictype;
	}
	public void setPictype(String pictype) {
		this.pictype = pictype;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getPicbyte() {
		return picbyte;
	}
	public void setPicbyte(String picbyte) {
		this.picbyte = picbyte;
	}
	public String getDownloadFlag() {
		return downloadFlag;
	}
	public void setDownloadFlag(String downloadFlag) {
		this.downloadFlag = downloadFlag;
	}
	
	
	public void setAttributes(Map mapvalue) {
		if (mapvalue == null)
			return;
		this.setPictype((String) mapvalue.get("pictype")); 
		this.setUrl((String) mapvalue.get("url")); 
		// picbyte is kept as text; the service parses it with Long.parseLong.
		this.setPicbyte((String) mapvalue.get("picbyte")); 
	}
	


}
