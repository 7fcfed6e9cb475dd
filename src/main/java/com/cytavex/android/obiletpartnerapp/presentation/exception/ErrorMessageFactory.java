/*
 * Maps a failed network call to alert text. For an HTTP error response it uses the "message" field
 * of the JSON body when that field is present and non-empty. For an I/O failure it uses the
 * connection text, and for anything else the general service text. create wraps that text in a
 * CytavexErrorMessage with the error title and an OK button.
 */
package com.cytavex.android.obiletpartnerapp.presentation.exception;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

import java.io.IOException;

import retrofit2.HttpException;

/** Turns a failed call into the alert that tells the user why: the server's own message where it sent one. */
public class ErrorMessageFactory {

    private final Gson gson;

    public ErrorMessageFactory(Gson gson) {
        this.gson = gson;
    }

    public CytavexErrorMessage create(Context context, Throwable throwable) {
        CytavexErrorMessage errorMessage = new CytavexErrorMessage();
        errorMessage.message = createString(context, throwable);
        errorMessage.title = context.getString(R.string.alert_message_type_1);
        errorMessage.basicButton = context.getString(R.string.item_ok);
        return errorMessage;
    }

    public String createString(Context context, Throwable throwable) {
        if (throwable instanceof HttpException) {
            try {
                // Reading consumes the error body. Any failure here, such as a missing body or
                // text that is not JSON, lands in the catch. An empty body parses to null, which
                // the check below handles.
                String body = ((HttpException) throwable).response().errorBody().string();
                JsonObject json = gson.fromJson(body, JsonObject.class);
                // Example: {"message":"Seat taken"} returns Seat taken, while {"message":""} or a
                // body without the field falls through to error_service.
                if (json != null && json.has("message") && !StringUtils.nullOrEmpty(json.get("message").getAsString())) {
                    return json.get("message").getAsString();
                }
            } catch (Exception ignored) {
                // no readable message in the body: the general text below
            }
            return context.getString(R.string.error_service);
        }
        // Network failures such as timeouts or a lost connection arrive as IOException.
        if (throwable instanceof IOException) {
            return context.getString(R.string.error_connection);
        }
        return context.getString(R.string.error_service);
    }
}
