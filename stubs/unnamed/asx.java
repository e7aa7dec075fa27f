package unnamed;

/**
 * Plain stand-in for OPPO push's base callback.
 */
public abstract class asx implements asy {
}
