// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// marks a class that the SDK loads by name.
package com.google.android.gms.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface zzgk {
}
