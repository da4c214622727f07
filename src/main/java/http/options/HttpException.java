/*
 * IOException carrying an HTTP status code, which is -1 when only a message is given. For example,
 * new HttpException(404) gets the message "Http request failed with status code: 404" and
 * statusCode 404.
 */
package http.options;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpException extends IOException {
    private static final long serialVersionUID = 1L;
    public final int statusCode;

    public HttpException(String message, int i, @Nullable Throwable cause) {
        super(message, cause);
        this.statusCode = i;
    }

    public HttpException(String message, int i) {
        this(message, i, null);
    }

    public HttpException(String message) {
        this(message, -1);
    }

    public HttpException(int httpStatus) {
        this("Http request failed with status code: " + httpStatus, httpStatus);
    }
}
