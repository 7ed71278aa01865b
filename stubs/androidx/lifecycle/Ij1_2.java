// Stands in for androidx.lifecycle.MutableLiveData (lifecycle-livedata AAR) under the obfuscated name the code uses.
package androidx.lifecycle;

public class Ij1_2<T> {

    private volatile T value;

    /** postValue: keeps the latest value. */
    public void update(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
