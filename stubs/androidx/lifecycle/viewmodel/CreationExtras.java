/* Stand-in for AndroidX's CreationExtras: view models here are built without extras. */
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
