// Stands for RxJava 2's Schedulers.
package a.a.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static Scheduler b() {
        return Schedulers.io();
    }
}
