package downloader.engine.core;

/**
 * Stand-in for the download engine's task (downloader.engine.core.Task), which no registry
 * serves. Its handlers receive it without reading from it.
 */
public class Task {
}
