// Stand-in for Kawa 1.x's kawa.lib.ports (not served in this API): output to the standard output.
package kawa.lib;

public class ports {
    public static void display(Object value) {
        // This always writes to System.out, not to Kawa's current output port.
        System.out.print(value);
    }

    public static void forceOutput() {
        System.out.flush();
    }
}
