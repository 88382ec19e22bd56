// Stands for Timber: each message goes to every planted tree.
package c.a;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    private static final List<a_3> trees = new CopyOnWriteArrayList<>();

    public static void a(a_3 tree) {
        trees.add(tree);
    }

    public static void a(String message) {
        log(Log.DEBUG, message);
    }

    public static void a(Throwable t) {
        log(Log.DEBUG, Log.getStackTraceString(t));
    }

    public static void b(Throwable t) {
        log(Log.ERROR, Log.getStackTraceString(t));
    }

    private static void log(int priority, String message) {
        for (a_3 tree : trees) {
            tree.a(priority, message);
        }
    }

    // Stands for Timber's DebugTree: writes to android.util.Log, tagged with the calling class.
    public static class a_3 {
        void a(int priority, String message) {
            String caller = new Throwable().getStackTrace()[3].getClassName();
            // Keeps a $1 suffix, which Timber's DebugTree strips from tags.
            Log.println(priority, caller.substring(caller.lastIndexOf('.') + 1), message);
        }
    }
}
