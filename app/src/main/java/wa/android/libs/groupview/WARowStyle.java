/*
 * Gives detail-row paddings as pixels, converted from fixed dp values with the screen density read
 * once.
 */
package wa.android.libs.groupview;

import android.content.Context;

/**
 * The paddings of a detail row, in pixels of this screen.
 */
public class WARowStyle {
	private final float density;

	public WARowStyle(Context context) {
		density = context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Truncates: at density 1.75, 6dp is 10.5 and becomes 10 pixels.
	 */
	private int dp(int dp) {
		return (int) (dp * density);
	}

	public int getRowPaddingLeft() {
		return dp(8);
	}

	public int getRowPaddingTop() {
		return dp(6);
	}

	public int getRowPaddingRight() {
		return dp(8);
	}

	public int getRowPaddingBottom() {
		return dp(6);
	}

	public int getNamePaddingLeft() {
		return dp(4);
	}
}
