/*
 * Turns a numeric error code into a user-facing string from the app's string resources. Unknown
 * codes get a generic unknown-error string.
 */
package net.pelvorio.app.exception;

import android.content.Context;

import net.pelvorio.app.R;

public class ErrorMessages {

    /**
     * Gives the same result as getErrorMessage.
     */
    public static String getMessage(Context context, int errorCode){
        return getErrorMessage(context, errorCode);
    }

    public static String getErrorMessage(Context context, int errorCode){
        // The empty start value never survives, since every case and the default assign it.
        String resultStr = "";

        // For example, 404 gives error_http_404 and 31004 gives error_token; 10000 and 2 share
        // error_http, and an unlisted code such as 403 falls to the default.
        switch(errorCode){
            case 10000 :
                resultStr = context.getResources().getString(R.string.error_http);
                break;
            case 2 :
                resultStr = context.getResources().getString(R.string.error_http);
                break;
            case 400 :
                resultStr = context.getResources().getString(R.string.error_http_400);
                break;
            case 404:
                resultStr = context.getResources().getString(R.string.error_http_404);
                break;
            case 500:
                resultStr = context.getResources().getString(R.string.error_http_500);
                break;
            case 31004:
                resultStr = context.getResources().getString(R.string.error_token);
                break;
            case 8:
                resultStr = context.getResources().getString(R.string.error_socket_unreachable);
                break;
            case 7:
                resultStr = context.getResources().getString(R.string.error_socket_timeout);
                break;
            default:
                resultStr = context.getResources().getString(R.string.error_unkown);
                break;
        }
        return resultStr;
    }
}
