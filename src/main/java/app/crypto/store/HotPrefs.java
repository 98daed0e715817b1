/*
 * Wraps one SharedPreferences file opened in private mode, so only this app can read it, and reads
 * and writes boolean flags in it.
 */
package app.crypto.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The private SharedPreferences file of the given name.
 */
public class HotPrefs {

    public final SharedPreferences preferences;

    public HotPrefs(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply queues the write and returns at once; the new value is readable right away from
        // this object, but is not yet on disk when the call returns.
        preferences.edit().putBoolean(key, value).apply();
    }
}
