package unnamed;

/**
 * Plain stand-in for an OPPO push result item (an alias or a tag).
 */
public class atj {
}
