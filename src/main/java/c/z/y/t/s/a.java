package c.z.y.t.s;

/**
 * Marker interface with no members; b_2 implements it.
 */
public interface a
{
}
