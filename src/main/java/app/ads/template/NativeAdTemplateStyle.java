package app.ads.template;

import android.graphics.Color;

/**
 * The look of a NativeAdTemplate. A new style keeps the template's defaults.
 */
public class NativeAdTemplateStyle {
	public int backgroundColor = Color.WHITE;
	public int textColor = Color.DKGRAY;
}
