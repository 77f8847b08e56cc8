/* Stand-in for the old AdMob SDK's AdRequest: a request for one banner. */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
	}
}
