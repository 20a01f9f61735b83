/*
 * Selects how Debug.debug reports a value; BROADCAST is its only constant.
 */
package rbfz.me.utils.debug;

public enum DebugType {

    BROADCAST

}
