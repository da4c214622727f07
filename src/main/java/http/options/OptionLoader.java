/*
 * Encoder of Resource<T> that also builds an EncodeStrategy from the given Options.
 */
package http.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

public interface OptionLoader<T> extends Encoder<Resource<T>> {
    @NonNull
    EncodeStrategy buildLoader(@NonNull Options options);
}
