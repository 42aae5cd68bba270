package unnamed;

import com.google.android.gms.ads.AdRequest;

/*
* Configuration for Ads
 */
@Deprecated
public final class AdConfig {

    /*
    * AdMob Ad Request Value
     */
    public static final String adRequestValue = AdRequest.a;

    /**
     * Constants for Gender.
     */
    public enum Gender {
        /**
         * Reordering these constants changes their ordinal() values.
         */
        UNKNOWN, MALE, FEMALE
    }
}
