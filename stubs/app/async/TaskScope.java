// Stand-in for kotlinx.coroutines.CoroutineScope under another name.
package app.async;

public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
