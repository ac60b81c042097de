// Stand-in for androidx.core's Consumer (an AAR not usable here).
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
