// Stands for RxJava 2's Disposable: holds io.reactivex's.
package a.a.b;

import io.reactivex.disposables.Disposable;

/**
 * No dispose() is offered, unlike RxJava's Disposable.
 */
public final class b_2 {
    private final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }
}
