/* Stand-in for AndroidX's CreationExtras: view models here are built without extras. */
package a1;

public class a_2 {
}
