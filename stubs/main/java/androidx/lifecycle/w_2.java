// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel is an AAR), under the short name the code calls.
package androidx.lifecycle;

public abstract class w_2 {
    protected void onCleared() {
    }
}
