// Stands in for the AdMob SDK's AdSize: Google's SDK cannot run here.
package com.google.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize();
}
