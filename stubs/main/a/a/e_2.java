// Stands for RxJava 2's ObservableOnSubscribe.
package a.a;

public interface e_2<T> {
    void a(d_2<T> emitter) throws Exception;
}
