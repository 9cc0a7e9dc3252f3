/* Stand-in for the ads SDK's load error; the stand-in never fails, so none is made. */
package com.google.android.gms.ads;

/**
 * Unlike the SDK's LoadAdError, this holds no code or message.
 */
public final class LoadAdError {
}
