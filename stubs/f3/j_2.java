/* Stand-in for the ads SDK's load error; the stand-in never fails, so none is made. */
package f3;

public final class j_2 {
}
