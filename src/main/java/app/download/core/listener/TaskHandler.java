/*
 * Overrides the start, data-received and headers hooks of BaseHandler with empty bodies, so those
 * task events are dropped here while other BaseHandler members are inherited as they are.
 */
package app.download.core.listener;

import downloader.engine.core.Task;
import downloader.engine.core.listener.base.BaseHandler;
import java.util.List;
import java.util.Map;

// 运行时事件处理器（空实现）
public class TaskHandler extends BaseHandler {

    @Override
    public void onStart(Task task) {
        // 下载开始
    }

    @Override
    public void onDataReceived(Task task, int responseCode, int totalBytes, Map<String, List<String>> headers) {
        // 接收数据
    }

    @Override
    public void onHeaders(Task task, int totalBytes, Map<String, List<String>> headers) {
        // 接收头
    }
}
