package man.noCrop.utils;

import android.content.Context;

import man.nsoft.hair.utils.Constant;

/**
 * Integers kept in the shared preferences named Constant.SHARED_PREFS; an unset key reads 0.
 */
public class Utils {

    public static int getIntegerFromUserDefaults(Context context, String key) {
        return context.getSharedPreferences(Constant.SHARED_PREFS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void saveIntegerToUserDefaults(Context context, String key, int value) {
        context.getSharedPreferences(Constant.SHARED_PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }
}
