/*
 * Map from Option to value, used as a cache key: lookups fall back to the option's default when no
 * value is set, and updateDiskCacheKey feeds each stored pair to its option's updater in map index
 * order. Equality and hash come from the map, whose keys compare by option key string.
 */
package http.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey is checked first because get returns null for an absent option, so a stored
        // entry wins over the default.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.getValue();
    }

    public static <T> void updateEntry(@NonNull Option<T> option, @NonNull Object obj, @NonNull MessageDigest messageDigest) {
        option.updateDiskCacheKey((T) obj, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            updateEntry(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public int hashCode() {
        return this.values.hashCode();
    }

    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T val) {
        this.values.put(option, val);
        return this;
    }

    public void putAll(@NonNull Options options) {
        this.values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
    }
}
