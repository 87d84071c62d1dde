/*
 * Builds per-position background resource arrays for a segmented button row: the first slot gets
 * the left drawable, the last gets the right drawable, and every slot in between gets the middle
 * one.
 */
package wa.android.task.btngroupview;

import wa.android.module.v63task.R;

public class WAButtonDrawables {
	
	 private static final int leftUnpressed= R.drawable.search_norm_2;
	
	 private static final int midUnpressed=R.drawable.search_norm_3;

	 private static final int rightUnpressed=R.drawable.search_norm_2;

	 private static final int leftPressed=R.drawable.search_sel;
	
	 private static final int midPressed=R.drawable.search_sel_3;
	 
	 private static final int rightPressed=R.drawable.search_sel;
	 
	 /**
	  * For buttonCount 3 this gives [leftPressed, midPressed, rightPressed]. For buttonCount 1,
	  * index 0 is written as left and then overwritten as right. A count of 0 throws
	  * ArrayIndexOutOfBoundsException.
	  */
	 public static int[] getBtnDrawablesPressed(int buttonCount){
	        int[] buttonsPressed = new int[buttonCount];
	            buttonsPressed[0] = leftPressed;
	            buttonsPressed[buttonsPressed.length-1] = rightPressed;
	            for (int j = 1; j < buttonsPressed.length-1; j++) {
	            	buttonsPressed[j] = midPressed;
				}
	        return buttonsPressed;
	    }
	  
	  public static int[] getBtnDrawablesUnPress(int buttonCount){
	        int[] buttonsUnPress = new int[buttonCount];
	        //设置按钮背景
	       buttonsUnPress[0] = leftUnpressed;
	      // Written after slot 0, so a single-button array ends up holding rightUnpressed.
	      buttonsUnPress[buttonsUnPress.length-1] = rightUnpressed;
	      for (int j = 1; j < buttonsUnPress.length-1; j++) {
	    	  buttonsUnPress[j] = midUnpressed;
			}

	        return buttonsUnPress;
	    } 

}
