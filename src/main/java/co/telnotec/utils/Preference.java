/*
 * Reads and writes key-value pairs in one private SharedPreferences file, shared through a single
 * lazily created instance. Each accessor reopens the file by NAME and MODE on every call and is
 * synchronized on that instance. Doubles are stored as strings and parsed back, and missing keys
 * fall back to fixed defaults.
 */
package co.telnotec.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    private Context context;
    /**
     * Both constructors fix this to MODE_PRIVATE; only NAME differs between them.
     */
    private final int MODE;
    private final String NAME;

    private Preference(Context context) {
        super();
        this.context = context;
        this.MODE = Context.MODE_PRIVATE;
        this.NAME = "default_app_preference";
    }

    private Preference(Context context, String fileName) {
        super();
        this.context = context;
        this.MODE = Context.MODE_PRIVATE;
        this.NAME = fileName;
    }

    public static Preference getInstance(Context context) {
        return InstanceHolder.initialize(context);
    }

    public static Preference getInstance(Context context, String fileName) {
        // The file name is used only if no instance exists yet, so every later call gets the first
        // context and name, whichever overload it uses.
        return InstanceHolder.initialize(context, fileName);
    }

    /**
     * return the mode used to open the preferences file
     */
    public synchronized int getMode() {
        return MODE;
    }

    public synchronized void savePreference(String key, String value) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        // apply queues the disk write asynchronously and returns nothing, so a failed write is not
        // reported.
        editor.apply();
    }

    public synchronized void savePreference(String key, boolean value) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public synchronized void savePreference(String key, long value) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public synchronized void savePreference(String key, double value) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The double is stored as a string, so 2.5 becomes "2.5" and must be read back through
        // getDoublePreference.
        editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    public synchronized String getStringPreference(String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        // A missing key returns null here, and false, 0L and 0.0 in the getters below.
        return sharedPref.getString(key, null);
    }

    public synchronized boolean getBooleanPreference(String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        return sharedPref.getBoolean(key, false);
    }

    public synchronized long getLongPreference(String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        return sharedPref.getLong(key, 0L);
    }

    public synchronized double getDoublePreference(String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        // The "0" default parses to 0.0 for a missing key, while a stored string that is not a
        // number makes Double.valueOf throw NumberFormatException.
        return Double.valueOf(sharedPref.getString(key, "0"));
    }

    public synchronized boolean isPreferenceExists(String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        return sharedPref.contains(key);
    }

    public synchronized boolean removePreference(String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        // commit writes synchronously and returns whether it succeeded, unlike the apply-based
        // writers.
        return sharedPref.edit().remove(key).commit();
    }

    public synchronized void removePreference(String[] keys) {
        SharedPreferences sharedPref = context.getSharedPreferences(NAME, MODE);
        for (String key : keys) {
            // Each key gets its own editor and its own asynchronous apply rather than one batch.
            sharedPref.edit().remove(key).apply();
        }
    }

    public synchronized boolean clearAllPreference(Context context) {
        // Uses the context argument rather than the stored field, but the same NAME and MODE.
        SharedPreferences sharedUserPref = context.getSharedPreferences(NAME, MODE);
        return sharedUserPref.edit().clear().commit();
    }

    private static class InstanceHolder {

        @SuppressLint("StaticFieldLeak")
        static Preference INSTANCE;

        private static Preference initialize(Context context) {
            if (INSTANCE == null) {
                INSTANCE = new Preference(context);
            }
            return INSTANCE;
        }

        private static Preference initialize(Context context, String name) {
            if (INSTANCE == null) {
                INSTANCE = new Preference(context, name);
            }
            return INSTANCE;
        }
    }
}
