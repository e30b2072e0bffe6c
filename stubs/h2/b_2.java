// Stand-in for the styled dialog library's button kinds.
package h2;

public enum b_2 {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
