/*
 * Mutable static share messages; the share test expects googlePlayText as the text sent.
 */
package protect.eye.spirit.service;

public class ShareTexts {
	public static String wandoujiaText;
	public static String googlePlayText;
}
