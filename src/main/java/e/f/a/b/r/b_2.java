package e.f.a.b.r;

/**
 * Empty marker interface; it declares no methods.
 */
public interface b_2 {
}
