/*
 * Supplies a string value looked up by id and device time.
 */
package app.ports;

public interface ValueProvider {
    boolean isSupported();

    String getValue(int id, long deviceTime);
}
