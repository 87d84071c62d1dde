package wa.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences store. Changes are made between prepair2Modify and commitModify.
 */
public abstract class AbsSaveDataObject {

	private static final String DEFAULT_NAME = "wa_saved_data";

	private final String name;
	private SharedPreferences.Editor editor = null;

	public AbsSaveDataObject(String name) {
		// A null name falls back to DEFAULT_NAME, so two such subclasses share one file.
		this.name = name == null ? DEFAULT_NAME : name;
	}

	/**
	 * The stored value, or null when the key is unset.
	 */
	public String getV(Context context, String key) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
	}

	/**
	 * Each call starts a new editor and drops any uncommitted changes from the one before.
	 */
	public void prepair2Modify(Context context) {
		editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
	}

	public void setKV(String key, String value) {
		editor.putString(key, value);
	}

	/**
	 * commit writes synchronously. After it, setKV needs another prepair2Modify.
	 */
	public void commitModify() {
		editor.commit();
		editor = null;
	}
}
