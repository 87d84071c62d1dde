/*
 * String ids for components; WA00002 is marked as the thumbnail one.
 */
package wa.android.task.constants;

public class ComponentIds {
	public final static String WA00002="WA00002";//缩略图
	
}
