/*
 * Holds one global debug switch, off until some code sets it.
 */
package bridge;

public class Constant {
    public static boolean debugMode = false;
}
