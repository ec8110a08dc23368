/*
 * Declares one callback, removeBorder, which implementing classes must supply.
 */
package my.norbedor.textdemo;

public interface OnTouch {
	public void removeBorder();
}
