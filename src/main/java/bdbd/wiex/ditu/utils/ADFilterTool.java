package bdbd.wiex.ditu.utils;

import android.content.Context;

import bdbd.wiex.ditu.R;

import java.util.Arrays;
import java.util.List;

/**
 * Tells whether a url is an ad, by substring match against a list.
 */
public class ADFilterTool {

    // The url contains an entry of the given shield list.
    public static boolean isGg(List<String> pList, String url) {
        for (String item : pList) {
            if (url.contains(item)) {
                return true;
            }
        }
        return false;
    }

    // The url contains an entry of the ad list in the resources (R.array.adBlockUrl).
    public static boolean hasAd(Context context, String url) {
        return isGg(Arrays.asList(context.getResources().getStringArray(R.array.adBlockUrl)), url);
    }
}
