// Stands for RxJava 2's ObservableSource.
package a.a;

public interface f_2<T> extends io.reactivex.ObservableSource<T> {
}
