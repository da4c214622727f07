/*
 * Handler of Resource<T> that also builds a LoadStrategy from the given Options.
 */
package http.options;

import androidx.annotation.NonNull;

import resource.Resource;

public interface OptionLoader<T> extends Handler<Resource<T>> {
    @NonNull
    LoadStrategy buildLoader(@NonNull Options options);
}
