// Stands for RxJava 2's Observable; each operator hands on to io.reactivex.Observable.
package a.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class c_2<T> extends Observable<T> implements f_2<T> {
    private final Observable<T> source;

    private c_2(Observable<T> source) {
        this.source = source;
    }

    public static <T> c_2<T> a(e_2<T> onSubscribe) {
        return new c_2<>(Observable.create(emitter -> onSubscribe.a(new d_2<>(emitter))));
    }

    public static c_2<Long> a(long delay, TimeUnit unit) {
        return new c_2<>(Observable.timer(delay, unit));
    }

    public c_2<T> a(Scheduler scheduler) {
        return new c_2<>(observeOn(scheduler));
    }

    public <R> c_2<R> a(a.a.d.e<? super T, ? extends f_2<? extends R>> mapper) {
        return new c_2<>(flatMap(mapper::a));
    }

    public <R> c_2<R> b(a.a.d.e<? super T, ? extends R> mapper) {
        return new c_2<>(map(mapper::a));
    }

    /**
     * Unlike RxJava 2's subscribe(Consumer), which returns a Disposable, this returns nothing, so
     * the subscription can't be cancelled through it.
     */
    public void a(a.a.d.d<? super T> onNext) {
        subscribe(onNext::a);
    }

    public void a(final g_2<? super T> observer) {
        subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.a(new a.a.b.b_2(d));
            }

            @Override
            public void onNext(T value) {
                observer.a_(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.a(e);
            }

            @Override
            public void onComplete() {
                observer.b_();
            }
        });
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
