package androidx.core.content;

import android.content.Context;
import android.os.Process;

/** Stand-in for AndroidX core's ContextCompat (not served here): the permission check. */
public class ContextCompat {
    /** Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
