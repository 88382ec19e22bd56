// Stands for RxJava 2's Function.
package a.a.d;

public interface e<T, R> {
    R a(T value) throws Exception;
}
