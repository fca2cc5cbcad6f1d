// Stand-in for the Play services tasks completion listener under its obfuscated name (not served
// here): called with a finished task.
package z5;

public interface d_2 {
    void c(i_2 task);
}
