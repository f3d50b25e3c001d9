package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.ixdanex.App;
import app.prerequisite.BooleanKey;

import com.google.gson.Gson;

/**
 * Settings kept in the app's default SharedPreferences. Booleans, numbers and strings are stored
 * as such; any other value as JSON of its default value's class.
 */
public abstract class PreferenceStore {

    private static SharedPreferences preferences() {
        Context context = App.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    // The stored value of the key, or its default while nothing is stored.
    @SuppressWarnings("unchecked")
    public final <T> T get(BooleanKey key) {
        SharedPreferences preferences = preferences();
        Object defaultValue = key.defaultValue;
        if (!preferences.contains(key.key)) {
            return (T) defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(preferences.getBoolean(key.key, false));
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(preferences.getInt(key.key, 0));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(preferences.getLong(key.key, 0L));
        } else if (defaultValue instanceof String) {
            return (T) preferences.getString(key.key, null);
        }
        return (T) new Gson().fromJson(preferences.getString(key.key, null), defaultValue.getClass());
    }

    // Stores the value under the key; null removes it, so the default is read again.
    public final void put(Object value, BooleanKey key) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key.key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key.key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key.key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key.key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key.key, (String) value);
        } else {
            editor.putString(key.key, new Gson().toJson(value));
        }
        editor.apply();
    }
}
