// Stands in for the AdMob SDK's AdRequest: Google's SDK cannot run here.
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest
{
	final List<String> testDevices = new ArrayList<String>();

	public void addTestDevice(String testDevice)
	{
		testDevices.add(testDevice);
	}
}
