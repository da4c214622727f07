/*
 * Callback that receives a parsed BasePackMsg along with separate success and failure signals.
 */
package app.socket;

import com.alvalix.model.pack.BasePackMsg;

public interface PackListener {
    void onFail();

    void onPackMsg(BasePackMsg basePackMsg);

    void onSuccess();
}
