/*
 * Keeps the last reported server version in memory and in storage through AbsSaveDataObject. A
 * single shared instance loads the stored value on the first getInstance call.
 */
package wa.android.common.network.prelogin;

import android.content.Context;

import wa.android.common.utils.AbsSaveDataObject;

public class PreLoginSavedDataObject extends AbsSaveDataObject {
	
	private final static String LAST_VERSION = "LAST_VERSION";
	
	private static PreLoginSavedDataObject instance = null;
	
	private String waServerVersion = null;
	
	private PreLoginSavedDataObject( Context context ){
		super(null);
		
		// A missing stored value becomes an empty string.
		waServerVersion = getV(context, LAST_VERSION)==null?"":getV(context, LAST_VERSION);
	}
	
	public static synchronized PreLoginSavedDataObject getInstance( Context context ){
		if(instance == null){
			instance = new PreLoginSavedDataObject(context);
		}
		return instance;
	}
	
	public String getWASVersion(){
		return waServerVersion;
	}
	
	/**
	 * The in-memory value is updated first, then LAST_VERSION is written between prepair2Modify
	 * and commitModify.
	 */
	public void setWASVersion( Context context, String version ){
		waServerVersion = version;
		prepair2Modify(context);
		setKV(LAST_VERSION, version);
		commitModify();
	}
	
}
