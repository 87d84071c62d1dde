package wa.android.v63task.data;

/**
 * A function switch of the server, e.g. "iscansearch" = "Y".
 */
public class FuncItem {
	private final String itemname;
	private final String itemvalue;

	/**
	 * An immutable pair. FuncVO.getFuncList builds one per stored item, with an empty string for a
	 * missing field.
	 */
	public FuncItem(String itemname, String itemvalue) {
		this.itemname = itemname;
		this.itemvalue = itemvalue;
	}

	public String getItemname() {
		return itemname;
	}

	public String getItemvalue() {
		return itemvalue;
	}
}
