// Stands for RxJava 2's Observer.
package a.a;

public interface g_2<T> {
    void a(a.a.b.b_2 disposable);

    void a_(T value);

    void a(Throwable error);

    void b_();
}
