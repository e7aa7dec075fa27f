package unnamed;

import java.util.List;

/**
 * Plain stand-in for OPPO push's callback: registration, unregistration, aliases, tags, states.
 */
public interface asy {
    void r(int code, String msg);

    void dm(int code);

    void b(int code, List<atj> list);

    void c(int code, List<atj> list);

    void d(int code, List<atj> list);

    void h(int code, List<atj> list);

    void i(int code, List<atj> list);

    void j(int code, List<atj> list);

    void bg(int code, int status);

    void bh(int code, int status);

    void s(int code, String msg);
}
