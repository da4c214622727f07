/*
 * Provider that always returns the value given at construction and always reports itself
 * unsupported.
 */
package app.ports;

public class FixedValueProvider implements ValueProvider {
    public final String value;

    public FixedValueProvider(String value) {
        this.value = value;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getValue(int id, long deviceTime) {
        // Both arguments are ignored.
        return value;
    }
}
