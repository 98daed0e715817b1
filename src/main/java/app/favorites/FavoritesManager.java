package app.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The favourite images, kept as one JSON object in SharedPreferences and keyed by image URL.
 */
public class FavoritesManager {

    /**
     * Used both as the preferences file name and as the key of the JSON string inside it.
     */
    private static final String KEY = "favorites";

    private static FavoritesManager instance;

    private final SharedPreferences preferences;
    // Insertion order is kept, so the list shows favourites in the order they were added.
    private JSONObject favorites;

    private FavoritesManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
        try {
            // Unparsable stored JSON falls back to an empty set. The bad string stays saved until
            // the next toggle overwrites it.
            favorites = new JSONObject(preferences.getString(KEY, "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
            favorites = new JSONObject();
        }
    }

    public static synchronized FavoritesManager getInstance(Context context) {
        if (instance == null) {
            // Built from the application context, so the singleton does not hold on to an
            // activity.
            instance = new FavoritesManager(context);
        }
        return instance;
    }

    public boolean isFavorite(WallpaperImageInfo info) {
        // Membership is by image URL alone, so two infos with the same URL count as one favourite.
        return favorites.has(info.getImageUrl());
    }

    /**
     * Adds or removes the image and returns the new state: true when it is a favourite now.
     */
    public boolean toggleFavorite(WallpaperImageInfo info) throws JSONException {
        String url = info.getImageUrl();
        boolean favorite = !favorites.has(url);
        if (favorite) {
            // What the viewer needs to open the image again.
            JSONObject item = new JSONObject();
            item.put("id", info.getId());
            item.put("imageUrl", url);
            item.put("localUri", info.getLocalUri());
            item.put("albumId", info.getAlbumId());
            favorites.put(url, item);
        } else {
            favorites.remove(url);
        }
        // The whole object is rewritten on every toggle; apply() saves it in the background.
        preferences.edit().putString(KEY, favorites.toString()).apply();
        return favorite;
    }

    public List<WallpaperImageInfo> getFavorites() {
        List<WallpaperImageInfo> list = new ArrayList<>();
        Iterator<String> keys = favorites.keys();
        while (keys.hasNext()) {
            JSONObject item = favorites.optJSONObject(keys.next());
            WallpaperImageInfo info = new WallpaperImageInfo();
            // A missing or JSON-null field stays null here, where optLong alone would give 0.
            info.setId(item.isNull("id") ? null : item.optLong("id"));
            info.setImageUrl(item.optString("imageUrl"));
            info.setLocalUri(item.isNull("localUri") ? null : item.optString("localUri"));
            info.setAlbumId(item.isNull("albumId") ? null : item.optLong("albumId"));
            list.add(info);
        }
        return list;
    }
}
