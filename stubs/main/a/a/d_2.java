// Stands for RxJava 2's ObservableEmitter; hands on to io.reactivex's.
package a.a;

import io.reactivex.ObservableEmitter;

public final class d_2<T> {
    private final ObservableEmitter<T> emitter;

    d_2(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a(T value) {
        emitter.onNext(value);
    }

    public void a(Throwable error) {
        emitter.onError(error);
    }

    public void c_() {
        emitter.onComplete();
    }
}
