package downloader.engine.core.listener.base;

import downloader.engine.core.Task;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the download engine's event handler (downloader.engine.core.listener.base), which
 * no registry serves: the events of one task, each ignored unless a subclass overrides it.
 */
public abstract class BaseHandler {
    public void onStart(Task task) {
    }

    public void onDataReceived(Task task, int responseCode, int totalBytes, Map<String, List<String>> headers) {
    }

    public void onHeaders(Task task, int totalBytes, Map<String, List<String>> headers) {
    }
}
