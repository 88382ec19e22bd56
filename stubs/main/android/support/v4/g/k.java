// Stands for the support library's SimpleArrayMap: a plain map.
package android.support.v4.g;

public class k<K, V> extends java.util.HashMap<K, V> {
}
