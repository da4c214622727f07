/*
 * Callback carried inside each Frame that CommandFactory sends, receiving an integer result code.
 */
package app.link;

public interface ResultListener {
    void onResult(int code);
}
