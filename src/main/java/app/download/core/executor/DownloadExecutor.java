package app.download.core.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 下载任务执行器
public class DownloadExecutor {

    // 单线程线程池
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor();
}
