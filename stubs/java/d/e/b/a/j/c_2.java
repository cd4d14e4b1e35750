// Stand-in for the tasks SDK's completion listener (not served here): a(task) once the task is
// complete, called on the main looper.
package d.e.b.a.j;

public interface c_2<T> {
    void a(h_2<T> task);
}
