/*
 * Named option with a default value and an Updater that mixes the option's key bytes and a value
 * into a MessageDigest. Equality and hashing use only the key string, so two options with the same
 * key match as map keys whatever their defaults or updaters. The key bytes are encoded on first
 * use and cached.
 */
package http.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class Option<T> {
    /**
     * Writes nothing, so options built by keyOnly or keyWithValue add nothing to the digest;
     * because it ignores its value, emptyUpdater can cast this one instance to any type.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest digest) {
        }
    };
    @Nullable
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final Updater<T> updater;

    public Option(@NonNull String str, @Nullable T val, @NonNull Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(str);
        this.value = val;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @NonNull
    public final byte[] getKeyBytes() {
        // The field is volatile; threads racing here each encode the same key into equal arrays.
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    @NonNull
    public static <T> Option<T> keyWithUpdater(@NonNull String str, @Nullable T val, @NonNull Updater<T> updater) {
        return new Option<>(str, val, updater);
    }

    @NonNull
    public static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) EMPTY_UPDATER;
    }

    @NonNull
    public static <T> Option<T> keyOnly(@NonNull String str) {
        return new Option<>(str, null, emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> keyWithValue(@NonNull String str, @NonNull T val) {
        return new Option<>(str, val, emptyUpdater());
    }

    @Nullable
    public T getValue() {
        return this.value;
    }

    public void updateDiskCacheKey(@NonNull T val, @NonNull MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), val, messageDigest);
    }

    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest digest);
    }
}
