// Stand-in for errorlog.core.ErrorLogger, an error-reporting library that no registry serves: writes to the log.
package errorlog.core;

import android.util.Log;

public class ErrorLogger {

    public static void log(Throwable error) {
        Log.e("ErrorLogger", String.valueOf(error.getMessage()), error);
    }
}
